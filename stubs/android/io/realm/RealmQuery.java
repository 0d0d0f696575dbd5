// Stand-in for Realm's io.realm.RealmQuery: finds objects in one table of the in-memory Realm
// stand-in by field values (fields named as the models' Java fields, read by reflection).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Object lock;
    private final Class<E> type;
    private final List<Object> table;
    private final List<Field> fields = new ArrayList<>();
    private final List<Predicate<Object>> tests = new ArrayList<>();

    RealmQuery(Object lock, Class<E> type, List<Object> table) {
        this.lock = lock;
        this.type = type;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return add(fieldName, v -> casing == Case.INSENSITIVE && value != null
                ? value.equalsIgnoreCase((String) v) : Objects.equals(value, v));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Objects.equals(value, v));
    }

    /** The first stored object (in insertion order) matching every condition, or null. */
    @SuppressWarnings("unchecked")
    public E findFirst() {
        synchronized (lock) {
            try {
                next:
                for (Object o : table) {
                    for (int i = 0; i < fields.size(); i++) {
                        if (!tests.get(i).test(fields.get(i).get(o))) continue next;
                    }
                    // Returns the stored instance itself, which a later copyToRealmOrUpdate
                    // changes in place. Realm instead returns a managed object bound to the Realm.
                    return (E) o;
                }
                return null;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        for (Field f : Realm.fields(type)) {
            if (f.getName().equals(fieldName)) {
                fields.add(f);
                tests.add(test);
                return this;
            }
        }
        throw new IllegalArgumentException("No field '" + fieldName + "' in " + type.getName());
    }
}
