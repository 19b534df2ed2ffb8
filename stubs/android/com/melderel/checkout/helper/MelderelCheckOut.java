// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melderel.utils.ConfigUtil;
import com.melderel.utils.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts a checkout for a {@link Config}. The stand-in takes no payment: its listener is told
 * onError("payment", ...) — unless a test called {@link #completeNextPaymentForTest}, in which
 * case the next checkout reports onSuccess with that test's data. An invalid config is reported
 * as onError("validate_config", ...).
 */
public class MelderelCheckOut {
    private static Map<String, Object> nextPaymentForTest;

    private final Context context;
    private final Config config;

    public MelderelCheckOut(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /** Tests only: the next checkout succeeds and reports {@code data} (plus the config's amount and product). */
    @VisibleForTesting
    public static synchronized void completeNextPaymentForTest(@Nullable Map<String, Object> data) {
        nextPaymentForTest = data == null ? null : new HashMap<>(data);
    }

    private static synchronized Map<String, Object> takeNextPaymentForTest() {
        Map<String, Object> data = nextPaymentForTest;
        nextPaymentForTest = null;
        return data;
    }

    public void show() {
        Store.setConfig(config);
        if (context != null) {
            Store.setAppPackageName(context.getPackageName());
        }
        new Handler(Looper.getMainLooper()).post(() -> reportOutcome(config));
    }

    /** Tells the config's listener how the checkout ended, then closes the checkout. */
    public static void reportOutcome(Config config) {
        OnCheckOutListener listener = config.getOnCheckOutListener();
        String invalid = ConfigUtil.Companion.validateConfig(config);
        if (listener != null) {
            if (invalid != null) {
                Map<String, String> error = new HashMap<>();
                error.put("message", invalid);
                listener.onError("validate_config", error);
            } else {
                Map<String, Object> paid = takeNextPaymentForTest();
                if (paid != null) {
                    Map<String, Object> data = new HashMap<>(paid);
                    data.put("amount", config.getAmount());
                    data.put("product_identity", config.getProductId());
                    data.put("product_name", config.getProductName());
                    listener.onSuccess(data);
                } else {
                    Map<String, String> error = new HashMap<>();
                    error.put("message", "The payment was not made");
                    listener.onError("payment", error);
                }
            }
        }
        CheckoutEventListener closer = Store.getCheckoutEventListener();
        if (closer != null) {
            closer.closeCheckout();
        }
    }
}
