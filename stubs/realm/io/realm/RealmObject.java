/*
 * Stand-in for Realm (io.realm:realm-android-library): the base class of the app's models. An
 * object becomes managed when the in-memory store keeps it as a row (see RealmStore).
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object as a row; null while unmanaged or once deleted. */
    transient RealmStore managedStore;
    /** The store holding this object's listeners, if it has had any. */
    transient RealmStore listenerStore;

    /** Removes this object's row from its Realm; needs a write transaction. */
    public final void deleteFromRealm() {
        if (managedStore == null) {
            throw new IllegalStateException("This object is not managed by a Realm, or is already deleted.");
        }
        managedStore.checkInTransaction();
        managedStore.delete(this);
    }

    /**
     * Calls the listener, on this thread's looper, after each committed transaction that wrote or
     * changed this object.
     */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (managedStore == null) {
            throw new IllegalArgumentException("Only managed objects can have listeners.");
        }
        managedStore.addListener(this, listener);
    }

    public final void removeAllChangeListeners() {
        if (listenerStore != null) {
            listenerStore.removeListeners(this);
        }
    }
}
