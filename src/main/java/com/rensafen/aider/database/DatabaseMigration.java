/*
 * Applies Realm schema changes when the stored database is older than the app expects. migrate
 * takes the schema from the DynamicRealm and, when the old version is 1, creates the UserCarModel
 * table by reading that model class's declared fields through reflection. The helpers all follow
 * one pattern: they take the Realm class name from the Java simple name, look up the matching
 * RealmObjectSchema, and then add, remove or rename fields on it. Realm's annotations on each Java
 * field decide whether the column gets the primary-key or required attribute.
 */
package com.rensafen.aider.database;

import com.rensafen.aider.model.profile.UserCarModel;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObject;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.util.Objects;

/**
 * realm 数据库更新管理类
 **/
public class DatabaseMigration implements RealmMigration {
    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        RealmSchema schema = realm.getSchema();
        if (oldVersion == 1) { //数据库版本为1时，创建 UserCarModel 表

            createRealmObject(UserCarModel.class, schema);

        }
    }

    private <T extends RealmObject> void createRealmObject(Class<T> clazz, RealmSchema schema) {
        // Schema classes are keyed by the simple name, e.g. "UserCarModel", not the
        // package-qualified name.
        String className = clazz.getSimpleName();

        // The create step runs only when the class is absent, so a class already in the schema is
        // never passed to create a second time.
        if (!schema.contains(className)) { // 当数据库里面不存在的时候
            RealmObjectSchema objectSchema = schema.create(className);
            // getDeclaredFields returns only fields declared on this class itself, so inherited
            // fields get no column here.
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                addFieldNameAndFieldType(objectSchema, field);
            }
        }
    }

    private <T> void removeRealmObject(Class<T> clazz, RealmSchema schema) {
        String className = clazz.getSimpleName();
        schema.remove(className);
    }

    private void addFieldNameAndFieldType(RealmObjectSchema realmObjectSchema, Field field) {

        field.setAccessible(true);

        if (field.getAnnotation(Ignore.class) != null) {
            return;
        }

        if (field.getAnnotation(PrimaryKey.class) != null) {
            realmObjectSchema.addField(field.getName(), field.getType(), FieldAttribute.PRIMARY_KEY);
        } else if (field.getAnnotation(Required.class) != null) {
            realmObjectSchema.addField(field.getName(), field.getType(), FieldAttribute.REQUIRED);
        } else {
            realmObjectSchema.addField(field.getName(), field.getType());
        }
    }

    /**
     * requireNonNull throws NullPointerException when the class is not yet in the schema.
     * getDeclaredField throws NoSuchFieldException for a name the Java class does not declare, and
     * any names earlier in the list have already been added by then.
     */
    private <T extends RealmObject> void addRealmObjectField(Class<T> clazz, RealmSchema schema, String... fieldNames) throws NoSuchFieldException {
        String className = clazz.getSimpleName();

        RealmObjectSchema realmObjectSchema = Objects.requireNonNull(schema.get(className));

        for (String fieldName : fieldNames) {
            Field field = clazz.getDeclaredField(fieldName);
            addFieldNameAndFieldType(realmObjectSchema, field);
        }
    }

    /**
     * Removes the names in the order given; an empty vararg list leaves the class unchanged.
     */
    private <T extends RealmObject> void removeRealmObjectField(Class<T> clazz, RealmSchema schema, String... fieldNames) {
        String className = clazz.getSimpleName();

        RealmObjectSchema realmObjectSchema = Objects.requireNonNull(schema.get(className));

        for (String fieldName : fieldNames) {
            realmObjectSchema.removeField(fieldName);
        }
    }

    private <T extends RealmObject> void renameRealmObjectField(Class<T> clazz, RealmSchema schema, String currentFieldName, String newFieldName) {
        String className = clazz.getSimpleName();

        RealmObjectSchema realmObjectSchema = Objects.requireNonNull(schema.get(className));

        realmObjectSchema.renameField(currentFieldName, newFieldName);
    }

    /**
     * Pairs names by index, e.g. {"name","age"} to {"title","years"} renames name to title and
     * then age to years. The length check comes before any rename, so mismatched arrays change
     * nothing.
     */
    private <T extends RealmObject> void renameRealmObjectField(Class<T> clazz, RealmSchema schema, String[] currentFieldNames, String[] newFieldNames) throws IllegalArgumentException {
        String className = clazz.getSimpleName();

        RealmObjectSchema realmObjectSchema = Objects.requireNonNull(schema.get(className));

        if (currentFieldNames.length == newFieldNames.length) {
            for (int i = 0; i < currentFieldNames.length; i++) {
                realmObjectSchema.renameField(currentFieldNames[i], newFieldNames[i]);
            }
        } else {
            throw new IllegalArgumentException("The currentFieldNames and newFieldNames must be the same length");
        }
    }
}
