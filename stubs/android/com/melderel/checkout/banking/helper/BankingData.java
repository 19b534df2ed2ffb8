// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.banking.helper;

import java.io.Serializable;

/** The bank a banking payment goes through (the app only passes it around). */
public class BankingData implements Serializable {
}
