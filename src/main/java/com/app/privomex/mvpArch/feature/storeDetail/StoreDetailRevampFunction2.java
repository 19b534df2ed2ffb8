/*
 * Handles two-argument events for the store-detail activity, where the first argument is always an
 * Integer id. Code 0 jumps to a category. It sets the static session flag, records
 * scroll-by-category navigation and the target, dismisses the sub-category sheet and collapses the
 * app bar. It then either scrolls within the current tab or switches to the category's tab. Any
 * other code toggles a favourite for the id, passing true for code 1 and false otherwise.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoreDetailRevampFunction2 implements Function2 {
    // 0 selects a category, 1 and any other value update a favourite
    public final int type;
    public final StoreDetailRevampActivity activity;

    public StoreDetailRevampFunction2(StoreDetailRevampActivity storeDetailRevampActivity, int type) {
        this.type = type;
        this.activity = storeDetailRevampActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast runs before the switch, so a non-Integer first argument throws in every branch.
        // A null id becomes the string "null" in the favourite branches.
        Integer id = (Integer) obj;
        switch (this.type) {
            case 0: {
                Integer parentCategoryIndex = (Integer) obj2;
                // The flag is static on BaseMvpActivity, so the new value is seen by every
                // activity, not just this one.
                BaseMvpActivity.sessionExpired = true;
                this.activity.setScrollNavigation(StoreScrollNavigationEnum.SCROLL_BY_CATEGORY);
                // The target is recorded before either the scroll or the tab switch below runs.
                this.activity.setScrollCategoryId(parentCategoryIndex);
                BottomSheetDialogFragment bottomSheet = this.activity.getSubCategoryBottomSheet();
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                ActivityStoreDetailRevampBinding binding2 = this.activity.getBinding();
                if (binding2 != null) {
                    binding2.appBarLayout.setExpanded(false);
                }
                // Without a binding the selected tab counts as 0. For example, if the category's
                // index is 3 and tab 3 is selected, only the scroll runs; if tab 1 is selected,
                // tab 3 is selected instead.
                int categoryIndex = this.activity.findCategoryIndex(id);
                ActivityStoreDetailRevampBinding binding3 = this.activity.getBinding();
                if (categoryIndex == (binding3 != null ? binding3.tabLayoutCategories.getSelectedTabPosition() : 0)) {
                    this.activity.scrollToCategoryTarget();
                    return Unit.INSTANCE;
                }
                this.activity.selectTab(categoryIndex);
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean isFavourite = (Boolean) obj2;
                this.activity.toggleFavourite(String.valueOf(id), isFavourite, true);
                return Unit.INSTANCE;
            }
            default: {
                Boolean isFavourite = (Boolean) obj2;
                this.activity.toggleFavourite(String.valueOf(id), isFavourite, false);
                return Unit.INSTANCE;
            }
        }
    }
}
