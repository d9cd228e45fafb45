// Stand-in for io.realm.DynamicRealm (library Realm, not usable here): what a RealmMigration receives;
// it only gives access to the recorded schema of the store being migrated.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
