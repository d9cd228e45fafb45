// Part of the stand-in for the Realm library (not usable here: it needs Android-native code): the
// in-memory store behind one configuration name. Committed tables are published as a whole and never
// changed afterwards, so readers take them without locking; one write transaction at a time works on
// its own copy and publishes it on commit.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;

final class MemoryStore {

    private static final Map<String, MemoryStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    final RealmSchema schema = new RealmSchema();
    /** The Realm holding the write transaction, or null. */
    volatile Realm writer;

    private final Semaphore writeLock = new Semaphore(1);
    private long schemaVersion;
    private volatile Map<Class<?>, List<RealmObject>> committed = Collections.emptyMap();

    private MemoryStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * The store for the configuration's name, created on first use. Reopening it with a higher schema
     * version runs the configuration's migration on the recorded schema.
     */
    static MemoryStore open(RealmConfiguration config) {
        synchronized (STORES) {
            MemoryStore store = STORES.get(config.getName());
            if (store == null) {
                store = new MemoryStore(config.getSchemaVersion());
                STORES.put(config.getName(), store);
            } else if (config.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (config.getSchemaVersion() > store.schemaVersion) {
                RealmMigration migration = config.getMigration();
                if (migration == null) {
                    // The library throws RealmMigrationNeededException here, not
                    // IllegalStateException.
                    throw new IllegalStateException("Migration is required due to schema version change ("
                            + store.schemaVersion + " -> " + config.getSchemaVersion() + ")");
                }
                migration.migrate(new DynamicRealm(store.schema), store.schemaVersion, config.getSchemaVersion());
                store.schemaVersion = config.getSchemaVersion();
            }
            return store;
        }
    }

    Map<Class<?>, List<RealmObject>> committed() {
        return committed;
    }

    /**
     * Waits for any other write transaction to end, then hands out a private copy of the tables.
     */
    Map<Class<?>, List<RealmObject>> beginWrite(Realm realm) {
        writeLock.acquireUninterruptibly();
        writer = realm;
        Map<Class<?>, List<RealmObject>> working = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> entry : committed.entrySet()) {
            working.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return working;
    }

    void endWrite(Map<Class<?>, List<RealmObject>> working) {
        if (working != null) {
            committed = working;
        }
        writer = null;
        writeLock.release();
    }

    /**
     * Records the class in the schema the first time one of its rows is stored.
     */
    void recordClass(Class<?> cls) {
        synchronized (schema) {
            String className = cls.getSimpleName();
            if (!schema.contains(className)) {
                RealmObjectSchema objectSchema = schema.create(className);
                for (Field field : model(cls).fields) {
                    if (field == model(cls).primaryKey) {
                        objectSchema.addField(field.getName(), field.getType(), FieldAttribute.PRIMARY_KEY);
                    } else {
                        objectSchema.addField(field.getName(), field.getType());
                    }
                }
            }
        }
    }

    static Model model(Class<?> cls) {
        Model model = MODELS.get(cls);
        if (model == null) {
            model = new Model(cls);
            MODELS.put(cls, model);
        }
        return model;
    }

    /**
     * What the store keeps of a model class: its non-static, non-transient fields not marked @Ignore
     * (its own and its superclasses' up to RealmObject), and the first one marked @PrimaryKey.
     */
    static final class Model {
        final Class<?> type;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new LinkedHashMap<>();
        final Field primaryKey;

        Model(Class<?> cls) {
            this.type = cls;
            Field key = null;
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = cls; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int mod = field.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                            || field.getAnnotation(Ignore.class) != null) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    if (key == null && field.getAnnotation(PrimaryKey.class) != null) {
                        key = field;
                    }
                }
            }
            this.primaryKey = key;
        }

        Field field(String name) {
            Field field = byName.get(name);
            if (field == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                        + type.getSimpleName() + "'.");
            }
            return field;
        }

        Object get(Object row, Field field) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object[] values(Object row) {
            Object[] values = new Object[fields.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(row, fields.get(i));
            }
            return values;
        }

        void setValues(Object row, Object[] values) {
            try {
                for (int i = 0; i < values.length; i++) {
                    fields.get(i).set(row, values[i]);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        Object newInstance() {
            try {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Class " + type.getName() + " needs a no-argument constructor", e);
            }
        }
    }
}
