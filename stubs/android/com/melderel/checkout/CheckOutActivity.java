// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melderel.checkout.helper.Config;
import com.melderel.checkout.helper.MelderelCheckOut;
import com.melderel.utils.Store;

/**
 * The checkout screen for the current {@link Store#getConfig() config}. The stand-in shows no
 * payment form: it reports the outcome (not paid, unless a test said otherwise) and finishes.
 */
public class CheckOutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = Store.getConfig();
        if (config != null) {
            MelderelCheckOut.reportOutcome(config);
        }
        finish();
    }
}
