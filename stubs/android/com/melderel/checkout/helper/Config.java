// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.helper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What a checkout is for: merchant key, product, amount (in paisa), listener and extras. */
public final class Config {
    private final String publicKey;
    private final String productId;
    private final String productName;
    private final long amount;
    private final OnCheckOutListener onCheckOutListener;
    private final Map<String, Object> additionalData;
    private final String productUrl;
    private final List<PaymentPreference> paymentPreferences;

    private Config(Builder builder) {
        this.publicKey = builder.publicKey;
        this.productId = builder.productId;
        this.productName = builder.productName;
        this.amount = builder.amount;
        this.onCheckOutListener = builder.onCheckOutListener;
        this.additionalData = Collections.unmodifiableMap(new HashMap<>(builder.additionalData));
        this.productUrl = builder.productUrl;
        this.paymentPreferences = builder.paymentPreferences;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public long getAmount() {
        return amount;
    }

    public OnCheckOutListener getOnCheckOutListener() {
        return onCheckOutListener;
    }

    public Map<String, Object> getAdditionalData() {
        return additionalData;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /** The ways of paying to offer, in order; null offers them all. */
    public List<PaymentPreference> getPaymentPreferences() {
        return paymentPreferences;
    }

    public static final class Builder {
        private final String publicKey;
        private final String productId;
        private final String productName;
        private final long amount;
        private final OnCheckOutListener onCheckOutListener;
        private final Map<String, Object> additionalData = new HashMap<>();
        private String productUrl;
        private List<PaymentPreference> paymentPreferences;

        public Builder(String publicKey, String productId, String productName, long amount,
                       OnCheckOutListener onCheckOutListener) {
            this.publicKey = publicKey;
            this.productId = productId;
            this.productName = productName;
            this.amount = amount;
            this.onCheckOutListener = onCheckOutListener;
        }

        public Builder additionalData(Map<String, ?> data) {
            if (data != null) {
                additionalData.putAll(data);
            }
            return this;
        }

        public Builder productUrl(String productUrl) {
            this.productUrl = productUrl;
            return this;
        }

        public Builder paymentPreferences(List<PaymentPreference> paymentPreferences) {
            this.paymentPreferences = paymentPreferences;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
