/*
 * Hides loading on a StoreMenuFragment and then dismisses one of its bottom sheets: index 0 closes
 * the add-to-cart sheet and any other index closes the edit-cart sheet. Unlike the favourites
 * counterpart, it hides the fragment's loading instead of dismissing a Util progress, and it maps
 * index 0 to the add sheet rather than the edit sheet.
 */
package app.storemenu;

import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreMenuSheetDismissAction
implements Function0<Unit> {
    // Selects which sheet gets dismissed
    public final int caseIndex;
    public final StoreMenuFragment fragment;

    public StoreMenuSheetDismissAction(StoreMenuFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        StoreMenuFragment storeMenuFragment = fragment;
        switch (caseIndex) {
            case 0: {
                storeMenuFragment.hideLoading();
                BottomSheetDialogFragment it = storeMenuFragment.getAddToCartSheet();
                // A null sheet is skipped, so calling this when no sheet is held only hides
                // loading.
                if (it != null) {
                    it.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                storeMenuFragment.hideLoading();
                BottomSheetDialogFragment it = storeMenuFragment.getEditCartSheet();
                if (it != null) {
                    it.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
