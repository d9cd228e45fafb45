// Stand-in for io.realm.Sort (library Realm, not usable here): the direction of a RealmQuery sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
