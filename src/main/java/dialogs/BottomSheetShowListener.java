/*
 * Dialog show listener that adjusts a bottom sheet dialog once it appears, according to an integer
 * kind fixed at construction, with the target object supplying the colors or resources it needs.
 * Kind 0 treats the dialog as a BottomSheetDialogFixed and the target as a BottomMenuController;
 * it sets the controller's static showing flag and tints the navigation bar. Every other kind
 * looks up the design_bottom_sheet container, sets a peek height derived from the screen height in
 * the target fragment's resources, and puts the sheet in the collapsed state so it opens at that
 * height. Because of the casts, each kind must be paired with the matching dialog and target
 * types.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.app.foodmandu.R;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreAddToCartBottomSheet;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreEditCartBottomSheet;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreFilterBottomSheet;
import com.app.foodmandu.mvpArch.feature.storeCartDialog.StoreSubCategoryBottomSheet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.utils.bottom_dialog.BottomSheetDialogFixed;
import com.synevik.library.utils.bottom_menu.BottomMenuController;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    /**
     * From the casts: 0 is the menu, 1 to 3 are the add-to-cart, edit-cart and filter sheets, and
     * any other value is treated as the sub-category sheet.
     */
    public final int kind;
    public final BottomSheetDialog dialog;
    /**
     * Typed only as Object and cast inside each case, so pairing a kind with the wrong target
     * throws ClassCastException when the dialog shows.
     */
    public final Object target;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, Object obj, int i) {
        this.kind = i;
        this.dialog = bottomSheetDialog;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        BottomSheetDialog bottomSheetDialog = this.dialog;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Dialog bottomSheetDialogFixed = (BottomSheetDialogFixed) bottomSheetDialog;
                BottomMenuController bottomMenuController = (BottomMenuController) obj;
                // Set through the class, so the flag is shared by all controllers rather than kept
                // per instance.
                BottomMenuController.isShowing = true;
                Window window = bottomSheetDialogFixed.getWindow();
                // getWindow can return null; the color step is then skipped, but the flag above
                // has already been set.
                if (window != null) {
                    window.setNavigationBarColor(bottomMenuController.getBackgroundColor());
                }
                return;
            }
            case 1: {
                Fragment storeAddToCartBottomSheet = (StoreAddToCartBottomSheet) obj;
                // Null when the dialog has no view with this id; the behavior then stays null and
                // both steps below are skipped.
                View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior;
                if (bottomSheetView != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                } else {
                    bottomSheetBehavior = null;
                }
                if (bottomSheetBehavior != null) {
                    // Example: on a screen 2000 pixels tall the peek is (int)(2000 * 0.9) = 1800,
                    // with the cast truncating any fraction.
                    bottomSheetBehavior.setPeekHeight((int) (storeAddToCartBottomSheet.getResources().getDisplayMetrics().heightPixels * 0.9));
                }
                if (bottomSheetBehavior != null) {
                    // Collapsed is the state that rests at peek height, so the sheet opens at the
                    // height set just above instead of fully expanded.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            case 2: {
                Fragment storeEditCartBottomSheet = (StoreEditCartBottomSheet) obj;
                View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior;
                if (bottomSheetView != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                } else {
                    bottomSheetBehavior = null;
                }
                if (bottomSheetBehavior != null) {
                    // Same 0.9 fraction as kind 1, so the edit and add sheets open at the same
                    // height.
                    bottomSheetBehavior.setPeekHeight((int) (storeEditCartBottomSheet.getResources().getDisplayMetrics().heightPixels * 0.9));
                }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            case 3: {
                Fragment storeFilterBottomSheet = (StoreFilterBottomSheet) obj;
                View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior;
                if (bottomSheetView != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                } else {
                    bottomSheetBehavior = null;
                }
                if (bottomSheetBehavior != null) {
                    // No fraction here: the peek is the whole display height, for example 2000
                    // pixels on a 2000-pixel screen, and no cast is needed because heightPixels is
                    // already an int.
                    bottomSheetBehavior.setPeekHeight(storeFilterBottomSheet.getResources().getDisplayMetrics().heightPixels);
                }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
            default: {
                // Any kind other than 0 to 3 lands here, so it must be given a
                // StoreSubCategoryBottomSheet target.
                Fragment storeSubCategoryBottomSheet = (StoreSubCategoryBottomSheet) obj;
                View bottomSheetView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior bottomSheetBehavior;
                if (bottomSheetView != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
                } else {
                    bottomSheetBehavior = null;
                }
                if (bottomSheetBehavior != null) {
                    // Lower peek than the cart sheets: (int)(2000 * 0.7) = 1400 on a 2000-pixel
                    // screen.
                    bottomSheetBehavior.setPeekHeight((int) (storeSubCategoryBottomSheet.getResources().getDisplayMetrics().heightPixels * 0.7));
                }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                return;
            }
        }
    }
}
