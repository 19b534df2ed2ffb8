// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout.banking.deepLinkReceiver;

import android.app.Activity;
import android.os.Bundle;

import com.melderel.checkout.helper.CheckoutEventListener;
import com.melderel.utils.Store;

/**
 * Where a bank sends the user back after a banking payment. The stand-in starts no bank payment,
 * so there is nothing to confirm: it closes the checkout and finishes.
 */
public class DeepLink extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckoutEventListener closer = Store.getCheckoutEventListener();
        if (closer != null) {
            closer.closeCheckout();
        }
        finish();
    }
}
