// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid;

/** Opens the app's database; tables are made from the model classes when first used. */
public final class ActiveAndroid {
    private static volatile boolean loggingEnabled;

    private ActiveAndroid() {
    }

    /** Opens (or reopens, for a new application context) the configured database. */
    public static void initialize(Configuration configuration) {
        Cache.initialize(configuration);
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}
