/*
 * Runs one of two jobs on the store-detail activity as a Runnable, with the job chosen by the type
 * code. Code 0 passes dpToPx(20) and 200L to animateOffset on the category tab layout, and skips
 * this when the binding is null. Any other code shows the activity's content.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.util.extensions.ViewExtensionKt;

public final class StoreDetailRevampRunnable implements Runnable {
    // 0 animates the category tabs, any other value runs the delayed action
    public final int type;
    public final StoreDetailRevampActivity activity;

    public StoreDetailRevampRunnable(StoreDetailRevampActivity storeDetailRevampActivity, int type) {
        this.type = type;
        this.activity = storeDetailRevampActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                int dpPadding = this.activity.dpToPx(20);
                ActivityStoreDetailRevampBinding binding2 = this.activity.getBinding();
                // The binding can be null, and then the animation is skipped without error.
                if (binding2 != null) {
                    ViewExtensionKt.animateOffset(binding2.layoutCategoryTabs, dpPadding, 200L);
                }
                return;
            }
            default: {
                // Every code other than 0 reaches this branch.
                this.activity.showContent();
                return;
            }
        }
    }
}
