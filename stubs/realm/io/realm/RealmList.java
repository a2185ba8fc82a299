/*
 * Stand-in for Realm (io.realm:realm-android-library): the list type of a model's to-many field.
 * Stored objects hold their own RealmList, so changing it changes the stored row.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int location, E object) {
        elements.add(location, object);
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return elements.set(location, object);
    }

    @Override
    public E remove(int location) {
        modCount++;
        return elements.remove(location);
    }
}
