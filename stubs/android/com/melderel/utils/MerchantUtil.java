// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils;

import com.melderel.checkout.helper.PaymentPreference;

import java.util.HashMap;
import java.util.Map;

public final class MerchantUtil {
    private MerchantUtil() {
    }

    /** The checkout tab of a way of paying (a {@link PaymentPreference} value): its "title" and "value". */
    public static Map<String, Object> getTab(String preferenceValue) {
        String title;
        if (PaymentPreference.MELDEREL.getValue().equals(preferenceValue)) {
            title = "Melderel";
        } else if (PaymentPreference.EBANKING.getValue().equals(preferenceValue)) {
            title = "E-Banking";
        } else if (PaymentPreference.MOBILE_BANKING.getValue().equals(preferenceValue)) {
            title = "Mobile Banking";
        } else if (PaymentPreference.CONNECT_IPS.getValue().equals(preferenceValue)) {
            title = "Connect IPS";
        } else if (PaymentPreference.SCT.getValue().equals(preferenceValue)) {
            title = "SCT";
        } else {
            throw new IllegalArgumentException("Unknown payment preference: " + preferenceValue);
        }
        Map<String, Object> tab = new HashMap<>();
        tab.put("title", title);
        tab.put("value", preferenceValue);
        return tab;
    }
}
