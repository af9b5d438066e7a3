package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Selects the stored objects of one class whose fields equal the given values.
 */
public final class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addCondition(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addCondition(fieldName, value);
    }

    private RealmQuery<E> addCondition(String fieldName, Object value) {
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /**
     * The first matching stored object, or null when none matches.
     */
    public E findFirst() {
        List<E> rows = store.find(clazz, fields, values);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Live results: they follow later changes to the store.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, new ArrayList<>(fields), new ArrayList<>(values));
    }

    public long count() {
        return store.find(clazz, fields, values).size();
    }
}
