/*
 * Stand-in for Realm (io.realm:realm-android-library): told, on the thread that registered it,
 * after a committed transaction wrote or changed what it watches.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
