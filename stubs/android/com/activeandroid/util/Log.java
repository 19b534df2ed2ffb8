// Stand-in for ActiveAndroid (com.activeandroid), which no registry serves; written for the calls this app makes.
package com.activeandroid.util;

import com.activeandroid.ActiveAndroid;

/** Logs through android.util.Log while ActiveAndroid logging is enabled. */
public final class Log {
    private Log() {
    }

    public static int d(String tag, String msg) {
        return ActiveAndroid.isLoggingEnabled() ? android.util.Log.d(tag, msg) : 0;
    }
}
