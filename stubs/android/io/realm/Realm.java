// Stand-in for Realm's io.realm.Realm: an in-memory object store made by init(Context) (the real
// library's native part does not load on a JVM). One table (list) per model class; objects go in as
// copies, linked RealmObjects and RealmList items into their own tables, and an object replaces the
// stored one with the same @PrimaryKey value. Async transactions run in order on one background
// thread, holding the store's lock.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {

    private static Map<Class<?>, List<Object>> defaultStore;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });

    private final Map<Class<?>, List<Object>> store;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    /** Creates a new, empty store (data lives as long as the process). */
    public static synchronized void init(Context context) {
        defaultStore = new HashMap<>();
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultStore == null) throw new IllegalStateException("Call Realm.init(Context) first");
        return new Realm(defaultStore);
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null);
    }

    /** OnSuccess is posted to the calling thread's Looper; a failed transaction is logged and skips it. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Handler handler = onSuccess == null ? null : new Handler(Looper.myLooper());
        worker.execute(() -> {
            synchronized (store) {
                try {
                    transaction.execute(new Realm(store));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (handler != null) handler.post(onSuccess::onSuccess);
        });
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        synchronized (store) {
            return (E) copy(object, true);
        }
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    /** A deep copy linked to nothing in the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        synchronized (store) {
            return (E) copy(object, false);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        synchronized (store) {
            return new RealmQuery<>(store, type, table(type));
        }
    }

    private List<Object> table(Class<?> type) {
        return store.computeIfAbsent(type, k -> new ArrayList<>());
    }

    /** Copies RealmObjects and RealmLists deeply (into the store, or detached); other values by reference. */
    private Object copy(Object value, boolean intoStore) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) list.add(copy(item, intoStore));
            return list;
        }
        if (!(value instanceof RealmObject)) return value;
        try {
            Class<?> type = value.getClass();
            Object target = intoStore ? findByKey(type, value) : null;
            if (target == null) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                target = constructor.newInstance();
                if (intoStore) table(type).add(target);
            }
            for (Field f : fields(type)) f.set(target, copy(f.get(value), intoStore));
            return target;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + value.getClass().getName(), e);
        }
    }

    /** The stored object whose primary key equals value's, compared by key value (not the models' equals). */
    private Object findByKey(Class<?> type, Object value) throws IllegalAccessException {
        for (Field f : fields(type)) {
            if (!f.isAnnotationPresent(PrimaryKey.class)) continue;
            Object key = f.get(value);
            for (Object stored : table(type)) if (Objects.equals(key, f.get(stored))) return stored;
            return null;
        }
        return null;
    }

    /** Instance fields of type and its superclasses up to RealmObject, made accessible. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
