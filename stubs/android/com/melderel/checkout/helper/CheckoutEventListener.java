// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.helper;

/** Told when the checkout screen should close. */
public interface CheckoutEventListener {
    void closeCheckout();
}
