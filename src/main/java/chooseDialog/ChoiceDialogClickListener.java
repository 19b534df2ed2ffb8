/*
 * Click listener for a ChoiceDialog button: index 0 runs the dialog's onConfirm callback when one
 * is set and then dismisses the dialog, and any other index cancels it.
 */
package chooseDialog;

import android.view.View;

import com.synevik.library.utils.dialog.ChoiceDialog;

import kotlin.jvm.functions.Function0;

public final class ChoiceDialogClickListener
implements View.OnClickListener {
    // Selects which button action runs
    public final int caseIndex;
    public final ChoiceDialog dialog;

    public ChoiceDialogClickListener(ChoiceDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ChoiceDialog choiceDialog = dialog;
        switch (caseIndex) {
            case 0: {
                Function0 function0 = choiceDialog.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                // Dismiss is called even when onConfirm is null, so the confirm button closes the
                // dialog with or without a callback.
                choiceDialog.dismiss();
                return;
            }
            default: {
                choiceDialog.cancel();
                return;
            }
        }
    }
}
