/*
 * Stand-in for Realm (io.realm:realm-android-library): the rows a query found. Like Realm's
 * results they stay live: after the store changes they run their query again when next read.
 * Iterating walks a snapshot, so rows may be deleted inside the loop.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final RealmStore store;
    private List<E> rows;
    private long rowsVersion = -1;

    RealmResults(RealmQuery<E> query, RealmStore store) {
        this.query = query;
        this.store = store;
    }

    private List<E> rows() {
        long version = store.version();
        if (rows == null || version != rowsVersion) {
            rows = query.evaluate();
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    /** The last row; throws IndexOutOfBoundsException when there is none. */
    public E last() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    /** The last row, or defaultValue when there is none. */
    public E last(E defaultValue) {
        List<E> current = rows();
        return current.isEmpty() ? defaultValue : current.get(current.size() - 1);
    }
}
