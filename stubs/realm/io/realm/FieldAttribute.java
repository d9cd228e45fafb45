// Stand-in for io.realm.FieldAttribute (library Realm, not usable here): the column attributes the app's
// DatabaseMigration passes to RealmObjectSchema.addField.
package io.realm;

/**
 * The library also has INDEXED, which this stub lacks.
 */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
