// Stand-in for io.realm.RealmResults (library Realm, not usable here): the rows a RealmQuery found, in
// the query's order. It is a snapshot taken by findAll(), so rows can be deleted while iterating it.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }
}
