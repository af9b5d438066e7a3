package io.realm;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Called with the results after a committed write transaction changed what they hold.
 */
public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
