// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid;

import android.content.Context;

/** Database name and version on the application context. */
public final class Configuration {
    final Context context;
    final String databaseName;
    final int databaseVersion;

    private Configuration(Context context, String databaseName, int databaseVersion) {
        this.context = context;
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
    }

    public static class Builder {
        private final Context context;
        /**
         * ActiveAndroid reads the manifest's AA_DB_NAME and AA_DB_VERSION before falling back to
         * these defaults; this stub never reads them.
         */
        private String databaseName = "Application.db";
        private int databaseVersion = 1;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder setDatabaseVersion(int databaseVersion) {
            this.databaseVersion = databaseVersion;
            return this;
        }

        public Configuration create() {
            return new Configuration(context, databaseName, databaseVersion);
        }
    }
}
