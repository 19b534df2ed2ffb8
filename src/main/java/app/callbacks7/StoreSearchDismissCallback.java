/*
 * Closes a cart bottom sheet on the store search screen once a cart action finishes, as a
 * no-argument Kotlin callback. The kind field picks the sheet: 0 targets the add-to-cart sheet and
 * any other value targets the edit-cart sheet.
 */
package app.callbacks7;

import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity;
import com.app.foodmandu.util.Util;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreSearchDismissCallback implements Function0<Unit> {
    public final StoreSearchActivity activity;
    // Selects which callback body runs
    public final int kind;

    /**
     * Both branches hide the progress indicator before dismissing, so it is cleared even when the
     * sheet getter returns null and nothing else happens.
     */
    @Override
    public final Unit invoke() {
        int i = this.kind;
        StoreSearchActivity storeSearchActivity = this.activity;
        switch (i) {
            case 0:
                Util.dismissProgress();
                BottomSheetDialogFragment addToCartSheet = storeSearchActivity.getAddToCartSheet();
                if (addToCartSheet != null) {
                    addToCartSheet.dismiss();
                }
                return Unit.INSTANCE;
            default:
                Util.dismissProgress();
                BottomSheetDialogFragment editCartSheet = storeSearchActivity.getEditCartSheet();
                if (editCartSheet != null) {
                    editCartSheet.dismiss();
                }
                return Unit.INSTANCE;
        }
    }

    public StoreSearchDismissCallback(StoreSearchActivity storeSearchActivity, int i) {
        this.kind = i;
        this.activity = storeSearchActivity;
    }
}
