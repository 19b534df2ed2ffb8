// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.utils

import com.melderel.checkout.helper.Config

class ConfigUtil {
    companion object {
        /** Null when [config] can start a checkout, else what is wrong with it. */
        fun validateConfig(config: Config?): String? = when {
            config == null -> "Config cannot be null"
            config.publicKey.isNullOrBlank() -> "Public key cannot be empty"
            config.productId.isNullOrBlank() -> "Product identity cannot be empty"
            config.productName.isNullOrBlank() -> "Product name cannot be empty"
            config.amount <= 0L -> "Amount must be greater than 0"
            config.onCheckOutListener == null -> "Listener cannot be null"
            else -> null
        }
    }
}
