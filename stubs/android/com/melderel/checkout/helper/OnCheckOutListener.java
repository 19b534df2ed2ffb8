// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.helper;

import java.util.Map;

/** Told how a checkout ended. */
public interface OnCheckOutListener {
    /** The payment was not made; {@code action} names the step that ended it, {@code errorMap} says why. */
    @SuppressWarnings("rawtypes")
    void onError(String action, Map errorMap);

    /** The payment was made; {@code data} describes it. */
    @SuppressWarnings("rawtypes")
    void onSuccess(Map data);
}
