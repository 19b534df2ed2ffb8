// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils;

import com.melderel.checkout.helper.CheckoutEventListener;
import com.melderel.checkout.helper.Config;

/** The current checkout's state, shared by the checkout's screens. */
public final class Store {
    private static Config config;
    private static String appPackageName;
    private static CheckoutEventListener checkoutEventListener;

    private Store() {
    }

    public static synchronized Config getConfig() {
        return config;
    }

    public static synchronized void setConfig(Config config) {
        Store.config = config;
    }

    public static synchronized String getAppPackageName() {
        return appPackageName;
    }

    public static synchronized void setAppPackageName(String appPackageName) {
        Store.appPackageName = appPackageName;
    }

    public static synchronized CheckoutEventListener getCheckoutEventListener() {
        return checkoutEventListener;
    }

    public static synchronized void setCheckoutEventListener(CheckoutEventListener listener) {
        Store.checkoutEventListener = listener;
    }
}
