package io.realm;

import android.content.Context;

import java.util.Collection;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Every instance opened with the same configuration reads and writes that configuration's store.
 * Writes happen only inside executeTransaction; change listeners are called once it has committed.
 */
public final class Realm {

    private static boolean initialised;
    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Realm.init needs a non-null Context.");
        }
        initialised = true;
    }

    static synchronized boolean isInitialised() {
        return initialised;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided.");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.setDefaultConfiguration before Realm.getDefaultInstance.");
        }
        return new Realm(defaultConfiguration.store);
    }

    /**
     * Runs the transaction and commits it; if it throws, every change it made is rolled back and
     * the exception is rethrown.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null.");
        }
        store.executeTransaction(this, transaction);
    }

    /**
     * Stores a copy of the object, replacing the stored object with the same primary key.
     */
    public void insertOrUpdate(RealmObject object) {
        store.insertOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (RealmObject object : objects) {
            store.insertOrUpdate(object);
        }
    }

    /**
     * Deletes every stored object of the class.
     */
    public void delete(Class<? extends RealmObject> clazz) {
        store.deleteAll(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public interface Transaction {

        void execute(Realm realm);
    }
}
