/*
 * A Runnable that performs one of two StoreDetailActivity UI steps, chosen by index: index 0
 * refreshes the cart bar, and any other index attaches a page-change listener to the activity's
 * view pager.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.databinding.ActivityStoreDetailBinding;

public final class StoreDetailRunnable implements Runnable {
    public final int index;
    public final StoreDetailActivity activity;

    public StoreDetailRunnable(StoreDetailActivity storeDetailActivity, int index) {
        this.index = index;
        this.activity = storeDetailActivity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.activity.updateCartBar();
                return;
            default:
                ActivityStoreDetailBinding activityStoreDetailBinding = this.activity.getBinding();
                // Skipped when the binding is null, and then no listener is attached.
                if (activityStoreDetailBinding != null) {
                    activityStoreDetailBinding.viewPager.addOnPageChangeListener(new StoreDetailActivityInitListenersClosure6x1(this.activity));
                }
                return;
        }
    }
}
