/*
 * Holds one configuration's data in memory: for each model class, a map from primary key to a
 * plain object whose fields it sets by reflection. Realm keeps its data in a file and rejects
 * writes to a managed object outside a transaction. Here nothing is persisted, and a stored
 * object's fields can be set at any time, because the transaction check covers only this class's
 * own methods.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * The data of one RealmConfiguration: per model class, its stored objects by primary key, in the
 * order they were first inserted. Model fields are read and written by reflection; a field is
 * stored unless it is static, transient or marked @Ignore.
 */
final class RealmStore {

    private static final ClassValue<List<Field>> STORED_FIELDS = new ClassValue<List<Field>>() {
        @Override
        protected List<Field> computeValue(Class<?> type) {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isSynthetic() || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        }
    };

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private final List<RealmResults<?>> watched = new ArrayList<>();
    private boolean inTransaction;
    /** Changes on every write, so results know when to run their query again. */
    private long version;

    static Field field(Class<?> clazz, String name) {
        for (Field field : STORED_FIELDS.get(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName() + ".");
    }

    synchronized long version() {
        return version;
    }

    synchronized boolean isInTransaction() {
        return inTransaction;
    }

    void executeTransaction(Realm realm, Realm.Transaction transaction) {
        synchronized (this) {
            if (inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            Map<Class<?>, LinkedHashMap<Object, RealmObject>> savedTables = new HashMap<>();
            Map<RealmObject, Object[]> savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new LinkedHashMap<>(table.getValue()));
                for (RealmObject row : table.getValue().values()) {
                    savedValues.put(row, valuesOf(row));
                }
            }
            inTransaction = true;
            try {
                transaction.execute(realm);
            } catch (Throwable failure) {
                rollBack(savedTables, savedValues);
                throw failure;
            } finally {
                inTransaction = false;
                version++;
            }
        }
        List<RealmResults<?>> toNotify;
        synchronized (this) {
            toNotify = new ArrayList<>(watched);
        }
        // Listeners run synchronously on the committing thread, before executeTransaction returns.
        // Realm instead delivers change notifications later, through the thread's Looper.
        for (RealmResults<?> results : toNotify) {
            results.notifyIfChanged();
        }
    }

    private void rollBack(Map<Class<?>, LinkedHashMap<Object, RealmObject>> savedTables,
                          Map<RealmObject, Object[]> savedValues) {
        for (LinkedHashMap<Object, RealmObject> table : tables.values()) {
            for (RealmObject row : table.values()) {
                row.store = null;
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> saved : savedValues.entrySet()) {
            setValues(saved.getKey(), saved.getValue());
            saved.getKey().store = this;
        }
    }

    synchronized void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        Class<?> clazz = object.getClass();
        Object key = new Object();
        for (Field field : STORED_FIELDS.get(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                key = read(field, object);
                break;
            }
        }
        Object[] values = valuesOf(object);
        LinkedHashMap<Object, RealmObject> table = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        RealmObject row = table.get(key);
        if (row == null) {
            row = newInstance(clazz);
            row.store = this;
            table.put(key, row);
        }
        setValues(row, values);
        version++;
    }

    synchronized void delete(RealmObject row) {
        checkInTransaction();
        LinkedHashMap<Object, RealmObject> table = tables.get(row.getClass());
        if (table != null) {
            for (Iterator<RealmObject> rows = table.values().iterator(); rows.hasNext(); ) {
                if (rows.next() == row) {
                    rows.remove();
                    break;
                }
            }
        }
        row.store = null;
        version++;
    }

    synchronized void deleteAll(Class<?> clazz) {
        checkInTransaction();
        LinkedHashMap<Object, RealmObject> table = tables.remove(clazz);
        if (table != null) {
            for (RealmObject row : table.values()) {
                row.store = null;
            }
        }
        version++;
    }

    synchronized <E extends RealmObject> List<E> find(Class<E> clazz, List<Field> fields, List<Object> values) {
        List<E> found = new ArrayList<>();
        LinkedHashMap<Object, RealmObject> table = tables.get(clazz);
        if (table == null) {
            return found;
        }
        // Matches come in first-insertion order, an order Realm does not promise for unsorted
        // queries.
        for (RealmObject row : table.values()) {
            boolean matches = true;
            for (int i = 0; i < fields.size() && matches; i++) {
                matches = Objects.equals(read(fields.get(i), row), values.get(i));
            }
            if (matches) {
                found.add(clazz.cast(row));
            }
        }
        return found;
    }

    synchronized void watch(RealmResults<?> results) {
        watched.add(results);
    }

    /**
     * The rows and their field values, comparable with equals to tell whether anything changed.
     */
    synchronized List<Object> state(List<? extends RealmObject> rows) {
        List<Object> state = new ArrayList<>();
        for (RealmObject row : rows) {
            state.add(row);
            state.add(Arrays.asList(valuesOf(row)));
        }
        return state;
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify a Realm outside of a write transaction.");
        }
    }

    private static Object[] valuesOf(RealmObject object) {
        List<Field> fields = STORED_FIELDS.get(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = read(fields.get(i), object);
        }
        return values;
    }

    private static void setValues(RealmObject object, Object[] values) {
        List<Field> fields = STORED_FIELDS.get(object.getClass());
        try {
            for (int i = 0; i < values.length; i++) {
                fields.get(i).set(object, values[i]);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments.", e);
        }
    }
}
