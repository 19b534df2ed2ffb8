/*
 * Runnable that performs one view action chosen by an integer kind fixed at construction:
 * expanding or half-expanding the bottom sheet behind the view, showing the soft keyboard,
 * focusing and then queuing a keyboard request, or hiding the view.
 */
package bottomsheet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.utils.bottom_dialog.BottomSheetDialogFixed;

public final class BottomSheetRunnable implements Runnable {
    /**
     * Values 0 to 6 each have their own case; any other value falls to default, which only expands
     * the sheet.
     */
    public final int kind;
    public final View view;

    public BottomSheetRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                // Skipping the collapsed state makes a drag down from an open sheet go to hidden
                // instead of stopping at peek height.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                return;
            }
            case 2:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 3:
                // focus first, then show the keyboard on the next frame
                view.requestFocus();
                // The new instance with kind 4 runs after this run returns, once the focus request
                // has been applied.
                view.post(new BottomSheetRunnable(view, 4));
                return;
            case 4:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 5:
                view.setVisibility(View.GONE);
                return;
            case 6:
                view.setVisibility(View.GONE);
                return;
            default: {
                // Unlike kinds 0 and 1, this leaves the skip-collapsed setting as it was.
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }
        }
    }
}
