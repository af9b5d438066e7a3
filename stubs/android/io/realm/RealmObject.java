package io.realm;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Base class of the stored models. An object that a query returns is the stored one (managed);
 * an object built by the app is not, and insertOrUpdate stores a copy of it.
 */
public abstract class RealmObject {

    /** The store that holds this object, or null while it is not stored. */
    transient RealmStore store;

    /**
     * Removes this stored object from its store; only inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Only an object that a Realm holds can be deleted from it.");
        }
        store.delete(this);
    }
}
