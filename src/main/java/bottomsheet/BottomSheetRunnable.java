package bottomsheet;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.utils.bottom_dialog.BottomSheetDialogFixed;

public final class BottomSheetRunnable implements Runnable {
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
                behavior.setSkipCollapsed(true);
                behavior.setState(3);
                return;
            }
            case 1: {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                behavior.setSkipCollapsed(true);
                behavior.setState(6);
                return;
            }
            case 2:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 3:
                // focus first, then show the keyboard on the next frame
                view.requestFocus();
                view.post(new BottomSheetRunnable(view, 4));
                return;
            case 4:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 5:
                view.setVisibility(8);
                return;
            case 6:
                view.setVisibility(8);
                return;
            default: {
                int ignored = com.gapps.library.ui.bottom_dialog.BottomSheetDialogFixed.$stable;
                BottomSheetBehavior.from(view).setState(3);
                return;
            }
        }
    }
}
