// Stand-in for io.realm.Realm (library Realm, served only with Android-native code that does not load
// here): a handle on the in-memory store of one configuration name (stores live for the process).
// Rows are copies of the app's RealmObjects; queries go through where(); writes (insert,
// copyToRealmOrUpdate, RealmObject.deleteFromRealm) need beginTransaction()..commitTransaction();
// cancelTransaction(), or close() with a transaction still open, rolls it back.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final MemoryStore store;
    private boolean closed;
    /** The tables this Realm writes to while its transaction is open, else null. */
    private Map<Class<?>, List<RealmObject>> working;
    /** Restores the rows updated or deleted in place if the transaction does not commit. */
    private List<Runnable> undo;

    private Realm(MemoryStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Unlike the library, init sets no default configuration, so getDefaultInstance throws
        // until one is set.
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (Realm.class) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
        }
        return new Realm(MemoryStore.open(configuration));
    }

    public void beginTransaction() {
        checkOpen();
        if (working != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        working = store.beginWrite(this);
        undo = new ArrayList<>();
    }

    public void commitTransaction() {
        checkInTransaction();
        Map<Class<?>, List<RealmObject>> done = working;
        working = null;
        undo = null;
        store.endWrite(done);
    }

    public void cancelTransaction() {
        checkInTransaction();
        for (int i = undo.size() - 1; i >= 0; i--) {
            undo.get(i).run();
        }
        working = null;
        undo = null;
        store.endWrite(null);
    }

    /**
     * Rolls back and closes; the Realm cannot be used afterwards.
     */
    @Override
    public void close() {
        if (working != null) {
            cancelTransaction();
        }
        closed = true;
    }

    /**
     * Stores a copy of the object; its primary key, if the class has one, must not be in use.
     */
    public void insert(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        MemoryStore.Model model = MemoryStore.model(object.getClass());
        // The library throws RealmPrimaryKeyConstraintException for a key in use; this stub throws
        // IllegalArgumentException.
        if (model.primaryKey != null && findByKey(model, model.get(object, model.primaryKey)) != null) {
            throw new IllegalArgumentException("Primary key value already exists: "
                    + model.get(object, model.primaryKey) + " in " + model.type.getSimpleName());
        }
        addRow(model, object);
    }

    /**
     * Writes the object's values over the stored row with the same primary key, or stores a copy when
     * there is none; returns the managed row.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (object.store == store && !object.removed) {
            return object;
        }
        MemoryStore.Model model = MemoryStore.model(object.getClass());
        if (model.primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + model.type.getSimpleName());
        }
        RealmObject row = findByKey(model, model.get(object, model.primaryKey));
        if (row == null) {
            @SuppressWarnings("unchecked")
            E added = (E) addRow(model, object);
            return added;
        }
        final RealmObject target = row;
        final Object[] before = model.values(target);
        undo.add(() -> model.setValues(target, before));
        model.setValues(target, model.values(object));
        @SuppressWarnings("unchecked")
        E managed = (E) target;
        return managed;
    }

    /**
     * An unmanaged copy of a managed row.
     */
    public <E extends RealmObject> E copyFromRealm(E realmObject) {
        checkOpen();
        if (realmObject == null || realmObject.store == null || realmObject.removed) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        MemoryStore.Model model = MemoryStore.model(realmObject.getClass());
        @SuppressWarnings("unchecked")
        E copy = (E) model.newInstance();
        model.setValues(copy, model.values(realmObject));
        return copy;
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * The live rows of a class as this Realm sees them: its own transaction's tables, else the last
     * committed ones.
     */
    List<RealmObject> rows(Class<?> clazz) {
        checkOpen();
        Map<Class<?>, List<RealmObject>> tables = working != null ? working : store.committed();
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            return Collections.emptyList();
        }
        List<RealmObject> live = new ArrayList<>(rows.size());
        for (RealmObject row : rows) {
            if (!row.removed) {
                live.add(row);
            }
        }
        return live;
    }

    void removeRow(RealmObject row) {
        checkInTransaction();
        List<RealmObject> rows = working.get(row.getClass());
        if (rows != null) {
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == row) {
                    rows.remove(i);
                    break;
                }
            }
        }
        row.removed = true;
        undo.add(() -> row.removed = false);
    }

    /**
     * Values are copied field by field, so linked RealmObjects stay shared; the library copies
     * them into the Realm too. Rows are plain objects, so setting their fields needs no
     * transaction here, unlike the library.
     */
    private RealmObject addRow(MemoryStore.Model model, RealmObject object) {
        RealmObject row = (RealmObject) model.newInstance();
        model.setValues(row, model.values(object));
        row.store = store;
        List<RealmObject> rows = working.get(model.type);
        if (rows == null) {
            rows = new ArrayList<>();
            working.put(model.type, rows);
        }
        rows.add(row);
        store.recordClass(model.type);
        return row;
    }

    private RealmObject findByKey(MemoryStore.Model model, Object key) {
        Field keyField = model.primaryKey;
        for (RealmObject row : rows(model.type)) {
            if (RealmQuery.same(model.get(row, keyField), key)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Unlike the library, nothing ties a Realm to the thread that opened it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (working == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
