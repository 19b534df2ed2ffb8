// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils;

public final class Constant {
    private Constant() {
    }

    /** Base URL of the payment API. */
    public static final String url = "https://payment.example/api/v2/";
}
