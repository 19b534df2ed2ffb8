/*
 * Bundles three delayed UI tasks of the store detail screen behind one Runnable, picked by the
 * type fixed at construction. Handlers post it, for example the offset listener with type 1.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding;
import com.app.foodmandu.feature.bottomNav.MainActivity;
import com.app.foodmandu.util.extensions.ViewExtensionKt;

public final class StoreDetailRunnable implements Runnable {
    public final int type;
    public final StoreDetailRevampFragment fragment;

    public StoreDetailRunnable(StoreDetailRevampFragment storeDetailRevampFragment, int type) {
        this.type = type;
        this.fragment = storeDetailRevampFragment;
    }

    @Override
    public final void run() {
        // Type 0 deals with the bottom nav bar, type 1 with the cart bar, and any other value
        // refreshes the cart summary.
        switch (this.type) {
            case 0: {
                FragmentActivity activity = this.fragment.getActivity();
                MainActivity mainActivity;
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                // The hide runnable is posted only while the nav bar is already hidden and the
                // host is a MainActivity.
                if (mainActivity != null && !mainActivity.navbarVisible) {
                    mainActivity.getHideHandler().postDelayed(mainActivity.getHideRunnable(), 300L);
                }
                return;
            }
            case 1: {
                StoreDetailRevampFragment fragment = this.fragment;
                // 20 dp becomes pixels through the fragment's own conversion, so the shift matches
                // screen density.
                int offset = fragment.dpToPx(20);
                FragmentStoreDetailRevampBinding binding = fragment.getBinding();
                if (binding != null) {
                    // Skipped when the binding is gone, so a run posted after the view is
                    // destroyed does nothing.
                    ViewExtensionKt.animateTranslationY(binding.cartBar.getRoot(), offset, 200L);
                }
                return;
            }
            default:
                this.fragment.updateCartSummary();
                return;
        }
    }
}
