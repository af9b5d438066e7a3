package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * A read-only list over a query that is evaluated again whenever the store has changed, so it
 * always holds the objects that match now. Its change listeners are called after a committed
 * transaction that changed which objects it holds, their order or their field values.
 */
public final class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields;
    private final List<Object> values;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    private List<E> rows;
    private long rowsVersion;
    /** What the listeners were last told about (or what the results held when the first was added). */
    private List<Object> notifiedState;

    RealmResults(RealmStore store, Class<E> clazz, List<Field> fields, List<Object> values) {
        this.store = store;
        this.clazz = clazz;
        this.fields = fields;
        this.values = values;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    private List<E> rows() {
        synchronized (store) {
            // Inside a transaction a field may have been set directly, so the query always runs.
            if (rows == null || rowsVersion != store.version() || store.isInTransaction()) {
                rows = store.find(clazz, fields, values);
                rowsVersion = store.version();
            }
            return rows;
        }
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null.");
        }
        synchronized (store) {
            if (listeners.isEmpty()) {
                notifiedState = store.state(rows());
                store.watch(this);
            }
            listeners.add(listener);
        }
    }

    /**
     * Called by the store after each committed transaction.
     */
    void notifyIfChanged() {
        List<OrderedRealmCollectionChangeListener<RealmResults<E>>> toCall;
        synchronized (store) {
            List<Object> state = store.state(rows());
            if (state.equals(notifiedState)) {
                return;
            }
            notifiedState = state;
            toCall = new ArrayList<>(listeners);
        }
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : toCall) {
            listener.onChange(this, new OrderedCollectionChangeSet());
        }
    }
}
