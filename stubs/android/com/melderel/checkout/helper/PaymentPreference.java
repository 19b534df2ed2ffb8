// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.helper;

/** The ways of paying a checkout offers. */
public enum PaymentPreference {
    MELDEREL("melderel"),
    EBANKING("ebanking"),
    MOBILE_BANKING("mobilebanking"),
    CONNECT_IPS("connect_ips"),
    SCT("sct");

    private final String value;

    PaymentPreference(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
