/*
 * Stand-in for Realm (io.realm:realm-android-library), whose native core can't load under
 * Robolectric: an open Realm over the in-memory store of its file (RealmStore). As with Realm, a
 * thread gets the same instance for the same file each time. Writes need a write transaction,
 * which one instance holds at a time.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final ThreadLocal<Map<String, Realm>> OPEN_ON_THREAD =
            ThreadLocal.withInitial(HashMap::new);

    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private int openCount;

    private Realm(RealmConfiguration configuration) {
        this.store = RealmStore.forPath(configuration.getPath());
    }

    /**
     * Must run before any Realm is opened; sets the default configuration, a file in the app's
     * files directory.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> open = OPEN_ON_THREAD.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.getPath(), realm);
        }
        realm.openCount++;
        return realm;
    }

    /** Each getInstance is closed once; the instance closes with the last of them. */
    public void close() {
        if (openCount > 0 && --openCount == 0) {
            OPEN_ON_THREAD.get().values().remove(this);
        }
    }

    public boolean isClosed() {
        return openCount == 0;
    }

    // ---- transactions ----

    public void beginTransaction() {
        store.begin(this);
    }

    public void commitTransaction() {
        store.commit(this);
    }

    /** Ends the write transaction, leaving the data as it was when the transaction began. */
    public void cancelTransaction() {
        store.cancel(this);
    }

    public boolean isInTransaction() {
        return store.isWriter(this);
    }

    /** Runs the writes in a transaction of their own, which is cancelled when they throw. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    // ---- queries ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Unmanaged copies of stored objects, with copies of what they link to. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, RealmModel> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add((E) store.copyOut(object, done));
        }
        return copies;
    }

    // ---- writes ----

    /** Stores a copy of the object and of what it links to; a primary key must be new. */
    public void insert(RealmModel object) {
        copyIn(object, false);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyIn(object, false);
        }
    }

    /** Stores a copy, overwriting the row of the same primary key if there is one. */
    public void insertOrUpdate(RealmModel object) {
        copyIn(object, true);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel object : objects) {
            copyIn(object, true);
        }
    }

    private void copyIn(RealmModel object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        store.copyIn(object, update, new IdentityHashMap<>());
    }

    /** Deletes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        store.deleteClass(clazz);
    }

    private void checkInTransaction() {
        if (!store.isWriter(this)) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }
}
