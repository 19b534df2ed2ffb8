/*
 * Cancel listener that does nothing, so cancelling a dialog it is attached to triggers no extra
 * work.
 */
package chooseDialog;

import android.content.DialogInterface;

public final class ChoiceDialogCancelListener
implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface it) {
    }
}
