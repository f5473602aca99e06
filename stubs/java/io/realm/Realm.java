// Stand-in for Realm's io.realm.Realm (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls. Every instance shares one store for the
// process, so what one screen writes another reads; objects are kept as given, not copied.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {
    private static final Map<Class<?>, List<RealmModel>> STORE = new LinkedHashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static File filesDir;

    /**
     * Runs inside executeTransaction.
     */
    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm() {
    }

    /**
     * The store belongs to the app's files directory, as Realm's file does: an app with another
     * directory (a fresh install) starts empty.
     */
    public static synchronized void init(Context context) {
        File dir = context.getFilesDir();
        if (!dir.equals(filesDir)) {
            synchronized (STORE) {
                STORE.clear();
            }
            filesDir = dir;
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    /**
     * No rollback: changes made before the transaction throws stay, unlike Realm, which cancels
     * the transaction.
     */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Writes are accepted outside a transaction here; Realm throws IllegalStateException.
     */
    public void insertOrUpdate(RealmModel object) {
        synchronized (STORE) {
            put(object, new IdentityHashMap<>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        synchronized (STORE) {
            IdentityHashMap<Object, Boolean> seen = new IdentityHashMap<>();
            for (RealmModel object : objects) put(object, seen);
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        insertOrUpdate(object);
        return object;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            STORE.remove(clazz);
        }
    }

    /**
     * Returns the same object, not a detached copy as in Realm, so edits to it change what is
     * stored.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(object);
        return copies;
    }

    /**
     * Does nothing; Realm closes the instance, and later use throws IllegalStateException.
     */
    @Override
    public void close() {
    }

    @SuppressWarnings("unchecked")
    <E extends RealmModel> List<E> objects(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (STORE) {
            for (Map.Entry<Class<?>, List<RealmModel>> entry : STORE.entrySet()) {
                if (clazz.isAssignableFrom(entry.getKey())) {
                    for (RealmModel object : entry.getValue()) found.add((E) object);
                }
            }
        }
        return found;
    }

    void remove(Collection<? extends RealmModel> objects) {
        synchronized (STORE) {
            for (RealmModel object : objects) {
                List<RealmModel> table = STORE.get(object.getClass());
                if (table == null) continue;
                for (Iterator<RealmModel> it = table.iterator(); it.hasNext(); ) {
                    if (it.next() == object) it.remove();
                }
            }
        }
    }

    /**
     * Stores the object under its primary key (replacing the one stored with the same key), and
     * the models it refers to in their own tables, as Realm does.
     */
    private static void put(RealmModel object, IdentityHashMap<Object, Boolean> seen) {
        if (object == null || seen.put(object, Boolean.TRUE) != null) return;
        List<RealmModel> table = STORE.get(object.getClass());
        if (table == null) {
            table = new ArrayList<>();
            STORE.put(object.getClass(), table);
        }
        Field key = primaryKey(object.getClass());
        boolean replaced = false;
        for (int i = 0; i < table.size(); i++) {
            RealmModel stored = table.get(i);
            if (stored == object || (key != null && equal(read(key, stored), read(key, object)))) {
                table.set(i, object);
                replaced = true;
                break;
            }
        }
        if (!replaced) table.add(object);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                put((RealmModel) value, seen);
            } else if (value instanceof RealmList) {
                for (Object item : (RealmList<?>) value) {
                    if (item instanceof RealmModel) put((RealmModel) item, seen);
                }
            }
        }
    }

    static Object fieldValue(Object object, String fieldName) {
        for (Field field : fields(object.getClass())) {
            if (field.getName().equals(fieldName)) return read(field, object);
        }
        throw new IllegalArgumentException("Invalid field name: " + fieldName);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        }
        return null;
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) fields.add(field);
            }
        }
        return fields;
    }

    private static Object read(Field field, Object object) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
