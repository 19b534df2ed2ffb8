/*
 * Resets a static showing flag when a dialog is dismissed: kind 0 writes false directly to
 * BottomMenuController.isShowing, and any other kind calls
 * BottomVideoController.setShowing(false).
 */
package dialogs;

import android.content.DialogInterface;

import com.gapps.library.ui.bottom_menu.BottomVideoController;
import com.synevik.library.utils.bottom_menu.BottomMenuController;

public final class BottomSheetDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;

    public BottomSheetDismissListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each listener instance touches only one of the two flags, as fixed by its kind.
        switch (this.kind) {
            case 0:
                BottomMenuController.isShowing = false;
                return;
            default:
                BottomVideoController.setShowing(false);
                return;
        }
    }
}
