// Stand-in for io.realm.RealmMigration (library Realm, not usable here): called when a store kept under
// a configuration name is opened again with a higher schema version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
