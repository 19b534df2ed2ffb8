// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    private HandlerUtil() {
    }

    /** Runs {@code task} on the main thread after {@code delayMillis}. */
    public static void delayedTask(long delayMillis, Runnable task) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}
