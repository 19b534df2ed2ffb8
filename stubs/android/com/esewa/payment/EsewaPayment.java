// Stand-in for the eSewa payment SDK (com.esewa), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (EsewaPayment.completeNextPaymentForTest).
// Only the members the app uses.
package com.esewa.payment;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An eSewa payment of an amount for a product, with the merchant's client id and secret. The stand-in takes no payment: its
 * listener is told onFailure — unless a test called {@link #completeNextPaymentForTest}, in which
 * case the next payment reports onSuccess with the SDK's result (JSON: productId, productName,
 * totalAmount, environment, code, merchantName, message, transactionDetails with that test's
 * referenceId). A payment missing the client id, secret, product id or amount fails.
 */
public class EsewaPayment {
    /** Told how a payment ended. */
    public interface Listener {
        /** The payment was made; {@code result} is the SDK's result JSON. */
        void onSuccess(String result);

        /** The payment was not made; {@code message} says why. */
        void onFailure(String message);
    }

    private static String nextReferenceForTest;

    private final String clientId;
    private final String clientSecret;
    private final Double amount;
    private final String productId;
    private final String productName;
    private final Listener listener;

    public EsewaPayment(String clientId, String clientSecret, Double amount, String productId, String productName, Listener listener) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.amount = amount;
        this.productId = productId;
        this.productName = productName;
        this.listener = listener;
    }

    /** Tests only: the next payment is made, under eSewa's reference {@code referenceId}. */
    @VisibleForTesting
    public static synchronized void completeNextPaymentForTest(@Nullable String referenceId) {
        nextReferenceForTest = referenceId;
    }

    private static synchronized String takeNextReferenceForTest() {
        String reference = nextReferenceForTest;
        nextReferenceForTest = null;
        return reference;
    }

    /** Starts the payment; the listener is told its outcome on the main thread. */
    public void start() {
        new Handler(Looper.getMainLooper()).post(this::report);
    }

    private void report() {
        if (clientId == null || clientSecret == null || productId == null || amount == null) {
            listener.onFailure("Invalid eSewa configuration");
            return;
        }
        String reference = takeNextReferenceForTest();
        if (reference == null) {
            listener.onFailure("The payment was not made");
            return;
        }
        try {
            JSONObject result = new JSONObject()
                    .put("productId", productId).put("productName", productName).put("totalAmount", String.valueOf(amount))
                    .put("environment", "TEST").put("code", "00").put("merchantName", clientId)
                    .put("message", new JSONObject().put("successMessage", "Payment successful").put("technicalSuccessMessage", "Your transaction has been completed."))
                    .put("transactionDetails", new JSONObject().put("status", "COMPLETE").put("referenceId", reference).put("date", new java.util.Date().toString()));
            listener.onSuccess(result.toString());
        } catch (JSONException e) {
            listener.onFailure(e.getMessage());
        }
    }
}
