// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.api;

/** The payment API (a Retrofit interface); the app calls none of its endpoints. */
public interface MelderelApi {
}
