// Stand-in for io.realm.RealmObjectSchema (library Realm, not usable here): the recorded columns of one
// class: name, Java type and attributes, in the order they were added.
package io.realm;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private final String className;
    private final Map<String, Column> columns = new LinkedHashMap<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public synchronized RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name must not be null or empty");
        }
        if (columns.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        Set<FieldAttribute> set = EnumSet.noneOf(FieldAttribute.class);
        if (attributes != null) {
            set.addAll(Arrays.asList(attributes));
        }
        columns.put(fieldName, new Column(fieldType, set));
        return this;
    }

    public synchronized RealmObjectSchema removeField(String fieldName) {
        if (columns.remove(fieldName) == null) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        return this;
    }

    public synchronized RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (!columns.containsKey(currentFieldName)) {
            throw new IllegalStateException(currentFieldName + " does not exist.");
        }
        if (columns.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        // Rebuilt so the renamed column keeps its position.
        Map<String, Column> renamed = new LinkedHashMap<>();
        for (Map.Entry<String, Column> entry : columns.entrySet()) {
            renamed.put(entry.getKey().equals(currentFieldName) ? newFieldName : entry.getKey(), entry.getValue());
        }
        columns.clear();
        columns.putAll(renamed);
        return this;
    }

    private static final class Column {
        final Class<?> type;
        final Set<FieldAttribute> attributes;

        Column(Class<?> type, Set<FieldAttribute> attributes) {
            this.type = type;
            this.attributes = attributes;
        }
    }
}
