/*
 * Stand-in for Realm (io.realm:realm-android-library): which Realm file to open. The in-memory
 * stand-in keeps one store for each file path. A schema version and the choice to delete rather
 * than migrate are accepted but change nothing: a store in memory never outlives the process, so
 * it never meets an older schema.
 */
package io.realm;

import java.io.File;

public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final String path;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
    }

    public String getPath() {
        return path;
    }

    public static class Builder {
        private final File directory;
        private final String fileName = DEFAULT_REALM_NAME;

        /** Places the file in the app's files directory; Realm.init must have run first. */
        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException(
                        "Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            this.directory = Realm.applicationContext.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException(
                        "Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
