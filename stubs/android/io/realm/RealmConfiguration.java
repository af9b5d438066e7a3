package io.realm;

/**
 * In-memory stand-in for Realm (which can't run on a JVM), written for this app's calls only.
 * Each configuration owns one empty in-memory store, which every Realm opened with it shares;
 * the data lives as long as the configuration does.
 */
public final class RealmConfiguration {

    final RealmStore store = new RealmStore();

    private RealmConfiguration() {
    }

    public static final class Builder {

        public Builder() {
            if (!Realm.isInitialised()) {
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration.");
            }
        }

        /**
         * The in-memory store starts empty and never holds an older schema, so there is never a
         * migration to replace by deleting.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
