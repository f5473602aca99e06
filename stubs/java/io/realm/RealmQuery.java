// Stand-in for Realm's io.realm.RealmQuery (Realm's native library does not run on this host): an in-memory
// replacement with only the members this project's code calls.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Equality filters over the stored objects of one class, matched on the model's fields by name.
 */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Object value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, value);
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.objects(clazz)) {
            if (matches(object)) matches.add(object);
        }
        return new RealmResults<>(realm, matches);
    }

    public E findFirst() {
        for (E object : realm.objects(clazz)) {
            if (matches(object)) return object;
        }
        return null;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            // An unknown field name throws only once an object is compared, so never on an empty
            // table; Realm throws in equalTo.
            if (!same(Realm.fieldValue(object, fieldNames.get(i)), values.get(i))) return false;
        }
        return true;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).longValue() == ((Number) b).longValue();
        return a == null ? b == null : a.equals(b);
    }
}
