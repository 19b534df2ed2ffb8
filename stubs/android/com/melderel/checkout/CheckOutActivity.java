// Stand-in for the Melderel payment SDK (com.melderel), which no package registry serves.
// A plain stand-in: no payment is ever made unless a test says so (MelderelCheckOut.completeNextPaymentForTest).
// Only the members the app uses.
package com.melderel.checkout;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import checkout.presenter.CheckoutView;
import checkout.presenter.PresenterContract;

import com.melderel.checkout.helper.Config;
import com.melderel.checkout.helper.MelderelCheckOut;
import com.melderel.checkout.helper.PaymentPreference;
import com.melderel.utils.Store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.observable.ListenerList;

/**
 * The checkout screen for the current {@link Store#getConfig() config}. The stand-in shows no
 * payment form: it reports the outcome (not paid, unless a test said otherwise) and finishes.
 */
public class CheckOutActivity extends AppCompatActivity implements CheckoutView {
    private PresenterContract presenter;
    private final List<PaymentPreference> paymentPreferences = new ArrayList<>();
    private String merchantKey;

    public PresenterContract getPresenter() {
        return presenter;
    }

    public void setPresenter(PresenterContract presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config config = Store.getConfig();
        if (config != null) {
            MelderelCheckOut.reportOutcome(config);
        }
        finish();
    }

    // The stand-in draws no form: the view members below keep what they are told and bind
    // lists that nothing fires, so no way of paying is ever chosen or paid here.
    @Override
    public void showProgress() {
    }

    @Override
    public String packageName() {
        return getPackageName();
    }

    @Override
    public void closeCheckout() {
        finish();
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public void showPaymentPreferences(List<PaymentPreference> preferences) {
        paymentPreferences.clear();
        paymentPreferences.addAll(preferences);
    }

    @Override
    public void setSelectorVisible(boolean visible) {
    }

    @Override
    public ListenerList<Map<String, Object>> bindPreferenceItems(List<PaymentPreference> preferences) {
        return new ListenerList<>();
    }

    @Override
    public void setPreferenceSelected(String value, boolean selected) {
    }

    @Override
    public ListenerList<Integer> buttonBinding(int position) {
        return new ListenerList<>();
    }

    @Override
    public ListenerList<Object> bindSelectionText() {
        return new ListenerList<>();
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
    }

    @Override
    public void setMerchantKey(String key) {
        merchantKey = key;
    }
}
