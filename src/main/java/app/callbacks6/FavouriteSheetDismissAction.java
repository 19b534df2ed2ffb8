/*
 * Dismisses the progress through Util and then closes one of the fragment's bottom sheets: index 0
 * targets the edit-cart menu and any other value targets the add-to-cart menu.
 */
package app.callbacks6;

import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteFragment;
import com.app.foodmandu.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FavouriteSheetDismissAction
implements Function0<Unit> {
    // Selects which sheet gets dismissed
    public final int caseIndex;
    public final StoreMenuFavouriteFragment fragment;

    public FavouriteSheetDismissAction(StoreMenuFavouriteFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        switch (caseIndex) {
            case 0: {
                Util.dismissProgress();
                BottomSheetDialogFragment it = this.fragment.getEditCartMenu();
                // The getter may hand back null when no sheet is held, so dismiss is called only
                // on a present sheet, while the progress is dismissed either way.
                if (it != null) {
                    it.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                Util.dismissProgress();
                BottomSheetDialogFragment it = this.fragment.getAddToCartMenu();
                if (it != null) {
                    it.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
