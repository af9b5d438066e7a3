package io.realm;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Handed to a change listener with the results that changed; the app reads nothing from it, so
 * it carries no details of the change.
 */
public final class OrderedCollectionChangeSet {

    OrderedCollectionChangeSet() {
    }
}
