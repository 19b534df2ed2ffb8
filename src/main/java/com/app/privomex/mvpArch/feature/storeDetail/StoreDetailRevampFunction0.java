/*
 * Wraps one action on the store-detail activity as a no-argument Kotlin function, with the action
 * chosen by the type code. Code 0 dismisses the add-to-cart bottom sheet if one is held, and codes
 * 1 and 2 re-fetch the store detail. Any other code does nothing to the activity; it returns a new
 * Runnable that calls showContent on the activity.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreDetailRevampFunction0 implements Function0 {
    // Selects which action on the activity runs
    public final int type;
    public final StoreDetailRevampActivity activity;

    public StoreDetailRevampFunction0(StoreDetailRevampActivity storeDetailRevampActivity, int type) {
        this.type = type;
        this.activity = storeDetailRevampActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // A null sheet is skipped, so with no sheet held the call does nothing.
                BottomSheetDialogFragment addToCartBottomSheet = this.activity.getAddToCartBottomSheet();
                if (addToCartBottomSheet != null) {
                    addToCartBottomSheet.dismiss();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                this.activity.fetchStoreDetail();
                return Unit.INSTANCE;
            }
            case 2: {
                this.activity.fetchStoreDetail();
                return Unit.INSTANCE;
            }
            default: {
                // Returns the Runnable without running it, so the caller decides when it runs.
                return new StoreDetailRevampRunnable(this.activity, 1);
            }
        }
    }
}
