/* Stand-in for Realm's RealmQuery (see Realm.java): equality filters on fields, or on a link's field through a dotted path such as "salesType.id". */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final Realm realm;
    private final List<E> found;

    /**
     * The objects are copied when the query is made, while Realm evaluates a query against the
     * store when findAll or findFirst runs.
     */
    RealmQuery(Realm realm, List<E> objects) {
        this.realm = realm;
        this.found = new ArrayList<>(objects);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return filter(fieldName, value);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, found);
    }

    public E findFirst() {
        return found.isEmpty() ? null : found.get(0);
    }

    private RealmQuery<E> filter(String path, Object value) {
        found.removeIf(object -> !matches(read(object, path), value));
        return this;
    }

    /**
     * Any two numbers match by value here, and a value of another type simply fails to match,
     * whereas Realm throws when the value's type differs from the field's.
     */
    private static boolean matches(Object actual, Object value) {
        if (actual instanceof Number && value instanceof Number) {
            return ((Number) actual).doubleValue() == ((Number) value).doubleValue();
        }
        return Objects.equals(actual, value);
    }

    private static Object read(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) return null;
            Field field = null;
            for (Field f : Realm.fields(object.getClass())) {
                if (f.getName().equals(name)) field = f;
            }
            if (field == null) throw new IllegalArgumentException("No field " + name + " in " + object.getClass().getSimpleName());
            object = Realm.get(field, object);
        }
        return object;
    }
}
