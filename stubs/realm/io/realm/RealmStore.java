/*
 * Stand-in for Realm (io.realm:realm-android-library), whose native core can't load under
 * Robolectric: the in-memory database behind one Realm file. Objects are kept per model class, in
 * the order they were added; a stored object is the row itself, so every query returns the same
 * instance for the same row. Fields are read by reflection on the declared fields (Kotlin keeps a
 * property in a private backing field of the same name).
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    private final Set<Object> touched = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<ObjectListener> listeners = new ArrayList<>();
    /** Grows on every change, so results know when to run their query again. */
    private long version;
    /** The instance holding the write transaction, or null. */
    private Realm writer;
    /** The tables, and each row's values, as the write transaction began: what a cancel puts back. */
    private final Map<Class<?>, List<RealmModel>> tablesBefore = new HashMap<>();
    private final Map<RealmModel, List<Object>> valuesBefore = new IdentityHashMap<>();

    static synchronized RealmStore forPath(String path) {
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore();
            STORES.put(path, store);
        }
        return store;
    }

    synchronized long version() {
        return version;
    }

    // ---- transactions ----

    synchronized void begin(Realm realm) {
        if (writer == realm) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        writer = realm;
        tablesBefore.clear();
        valuesBefore.clear();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            tablesBefore.put(table.getKey(), new ArrayList<>(table.getValue()));
            for (RealmModel row : table.getValue()) {
                valuesBefore.put(row, valuesOf(row));
            }
        }
    }

    synchronized void commit(Realm realm) {
        checkWriter(realm);
        writer = null;
        version++;
        for (ObjectListener entry : listeners) {
            List<Object> values = entry.object.managedStore == this ? valuesOf(entry.object) : null;
            if (touched.contains(entry.object) || !Objects.equals(values, entry.values)) {
                entry.values = values;
                entry.handler.post(() -> entry.notifyChange());
            }
        }
        touched.clear();
        notifyAll();
    }

    /** Ends the write transaction and puts back the rows and values it began with. */
    synchronized void cancel(Realm realm) {
        checkWriter(realm);
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                forget(row);
            }
        }
        tables.clear();
        tables.putAll(tablesBefore);
        for (Map.Entry<RealmModel, List<Object>> row : valuesBefore.entrySet()) {
            List<Field> fields = fields(row.getKey().getClass());
            for (int i = 0; i < fields.size(); i++) {
                Object value = row.getValue().get(i);
                // Each list field gets back a new RealmList holding the saved elements, so a list
                // read from a row before the cancel is no longer that row's list afterwards; in
                // Realm, a managed list keeps showing its row's current contents.
                if (fields.get(i).getType() == RealmList.class && value != null) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((List<?>) value);
                    value = list;
                }
                write(fields.get(i), row.getKey(), value);
            }
            if (row.getKey() instanceof RealmObject) {
                ((RealmObject) row.getKey()).managedStore = this;
            }
        }
        writer = null;
        version++;
        touched.clear();
        notifyAll();
    }

    synchronized boolean isWriter(Realm realm) {
        return writer == realm;
    }

    synchronized void checkInTransaction() {
        if (writer == null) {
            throw new IllegalStateException(
                    "Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkWriter(Realm realm) {
        if (writer != realm) {
            throw new IllegalStateException("The Realm is not in a write transaction");
        }
    }

    // ---- reads ----

    /** A copy of the rows of one class, in table order. */
    synchronized <E> List<E> rows(Class<E> modelClass) {
        List<RealmModel> table = tables.get(modelClass);
        List<E> copy = new ArrayList<>();
        if (table != null) {
            for (RealmModel row : table) {
                copy.add(modelClass.cast(row));
            }
        }
        return copy;
    }

    // ---- writes ----

    /**
     * Copies an unmanaged object, and every object and list it links to, into the store. With a
     * primary key an existing row of the same key is overwritten when update is true; when false
     * the key must be new. Returns the stored row.
     */
    synchronized RealmModel copyIn(RealmModel source, boolean update, Map<Object, RealmModel> done) {
        if (source instanceof RealmObject && ((RealmObject) source).managedStore == this) {
            touched.add(source);
            return source;
        }
        RealmModel copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        Class<?> modelClass = source.getClass();
        Field primaryKey = primaryKey(modelClass);
        RealmModel target = null;
        if (primaryKey != null) {
            Object key = read(primaryKey, source);
            target = findByValue(modelClass, primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key
                        + " in " + modelClass.getSimpleName());
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(modelClass);
        }
        done.put(source, target);
        for (Field field : fields(modelClass)) {
            write(field, target, copyValue(field, read(field, source), update, done));
        }
        if (created) {
            if (target instanceof RealmObject) {
                ((RealmObject) target).managedStore = this;
            }
            tables.computeIfAbsent(modelClass, c -> new ArrayList<>()).add(target);
        }
        touched.add(target);
        version++;
        return target;
    }

    /** An unmanaged copy of a stored object and of every object and list it links to. */
    synchronized RealmModel copyOut(RealmModel source, Map<Object, RealmModel> done) {
        RealmModel copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        RealmModel target = newInstance(source.getClass());
        done.put(source, target);
        for (Field field : fields(source.getClass())) {
            Object value = read(field, source);
            if (value instanceof RealmModel) {
                value = copyOut((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmModel ? copyOut((RealmModel) element, done) : element);
                }
                value = list;
            }
            write(field, target, value);
        }
        return target;
    }

    private Object copyValue(Field field, Object value, boolean update, Map<Object, RealmModel> done) {
        if (value instanceof RealmModel) {
            return copyIn((RealmModel) value, update, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmModel
                        ? copyIn((RealmModel) element, update, done) : element);
            }
            return list;
        }
        // A stored object's list is never null: an unset list reads as an empty one.
        if (value == null && field.getType() == RealmList.class) {
            return new RealmList<>();
        }
        return value;
    }

    synchronized void deleteClass(Class<?> modelClass) {
        List<RealmModel> table = tables.remove(modelClass);
        if (table != null) {
            for (RealmModel row : table) {
                forget(row);
            }
        }
        version++;
    }

    synchronized void delete(RealmModel row) {
        List<RealmModel> table = tables.get(row.getClass());
        if (table != null) {
            for (Iterator<RealmModel> iterator = table.iterator(); iterator.hasNext(); ) {
                if (iterator.next() == row) {
                    iterator.remove();
                }
            }
        }
        forget(row);
        version++;
    }

    private void forget(RealmModel row) {
        touched.add(row);
        if (row instanceof RealmObject) {
            ((RealmObject) row).managedStore = null;
        }
    }

    // ---- listeners ----

    synchronized void addListener(RealmObject object, RealmChangeListener<?> listener) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException(
                    "Realm cannot be automatically updated on a thread without a looper.");
        }
        listeners.add(new ObjectListener(object, listener, new Handler(looper), valuesOf(object)));
        object.listenerStore = this;
    }

    synchronized void removeListeners(RealmObject object) {
        listeners.removeIf(entry -> entry.object == object);
    }

    private static final class ObjectListener {
        final RealmObject object;
        final RealmChangeListener<?> listener;
        final Handler handler;
        List<Object> values;

        ObjectListener(RealmObject object, RealmChangeListener<?> listener, Handler handler,
                List<Object> values) {
            this.object = object;
            this.listener = listener;
            this.handler = handler;
            this.values = values;
        }

        @SuppressWarnings("unchecked")
        void notifyChange() {
            ((RealmChangeListener<Object>) listener).onChange(object);
        }
    }

    /** The object's field values, lists copied, to see later whether a commit changed them. */
    private static List<Object> valuesOf(RealmModel object) {
        List<Object> values = new ArrayList<>();
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            values.add(value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : value);
        }
        return values;
    }

    // ---- reflection on the model classes ----

    /** The fields Realm keeps: declared, neither static nor transient nor @Ignore. */
    static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> fields = FIELDS.get(modelClass);
        if (fields == null) {
            fields = new ArrayList<>();
            // The walk collects fields from every superclass below RealmObject, so this stub
            // stores a model that extends another model class, which Realm's annotation processor
            // does not accept.
            for (Class<?> c = modelClass; c != null && c != RealmObject.class && c != Object.class;
                    c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(modelClass, fields);
        }
        return fields;
    }

    static Field field(Class<?> modelClass, String name) {
        for (Field field : fields(modelClass)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + modelClass.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> modelClass) {
        for (Field field : fields(modelClass)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private RealmModel findByValue(Class<?> modelClass, Field field, Object value) {
        List<RealmModel> table = tables.get(modelClass);
        if (table != null) {
            for (RealmModel row : table) {
                if (Objects.equals(read(field, row), value)) {
                    return row;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmModel newInstance(Class<?> modelClass) {
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmModel) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A Realm model needs a constructor without arguments: "
                    + modelClass.getName(), e);
        }
    }
}
