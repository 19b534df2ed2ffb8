/*
 * Closes the given dialog when the view is clicked. Both branches of the mode switch call dismiss,
 * so the dialog is dismissed whatever mode value is stored.
 */
package app.privomex.lambda;

import android.app.Dialog;
import android.view.View;

// Click listener that dismisses the dialog
public final class DismissClick implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public DismissClick(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
