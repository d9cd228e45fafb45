// Stand-in for io.realm.RealmObject (library Realm, not usable here): base class of the app's stored
// models. An instance the app creates is unmanaged; the rows the in-memory store keeps (and hands out
// from queries) are managed copies that carry their store, so they can be deleted and checked for
// validity. The bookkeeping fields are transient and live on this class only, so Gson and the app's
// reflection over a model's own declared fields never see them.
package io.realm;

public abstract class RealmObject {

    transient MemoryStore store;
    transient volatile boolean removed;

    public RealmObject() {
    }

    /**
     * An unmanaged object is always valid; a managed one until it is deleted.
     */
    public final boolean isValid() {
        return store == null || !removed;
    }

    /**
     * Deletes this managed row; needs a write transaction open on its store.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Only objects managed by a Realm can be deleted.");
        }
        if (removed) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        Realm writer = store.writer;
        if (writer == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        writer.removeRow(this);
    }
}
