/*
 * Handles the two buttons of the cancel-tip dialog, picked by kind: 0 closes the dialog, and any
 * other kind checks the feedback and asks for confirmation. The confirm path collects the selected
 * CancelTipFeedback entries from the fragment's feedbackList. It refuses to continue when none is
 * selected and the free-text box is empty, fills in a default tipNote, and shows a warning dialog
 * whose confirm button carries the selected entries in a MessageDispatcher.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.app.foodmandu.databinding.FragmentCancelTipBinding;
import com.app.foodmandu.model.CancelTipFeedback;
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment;
import com.app.foodmandu.mvpArch.feature.storeDetail.DialogCancelListener;
import com.app.foodmandu.util.Util;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.app.foodmandu.util.DialogClickListener2;

import java.util.ArrayList;

public final class CancelTipClickListener implements View.OnClickListener {
    public final CancelTipDialogFragment fragment;
    // Selects which click handler runs
    public final int kind;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        CancelTipDialogFragment cancelTipDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // If the fragment has no dialog, the click does nothing.
                Dialog dialog = cancelTipDialogFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                // A fresh list is built on each click, so it reflects the selections at the moment
                // of confirming; a null feedbackList leaves it empty.
                ArrayList arrayList = new ArrayList();
                ArrayList<CancelTipFeedback> feedbacks = cancelTipDialogFragment.feedbackList;
                if (feedbacks != null) {
                    for (CancelTipFeedback cancelTipFeedback : feedbacks) {
                        if (cancelTipFeedback.isSelected()) {
                            arrayList.add(cancelTipFeedback);
                        }
                    }
                }
                // The error dialog needs all of these: no selected entry, a non-null binding, and
                // input text that is non-null with length 0. A null binding or null text lets the
                // flow go on to the confirmation.
                if (arrayList.isEmpty()) {
                    FragmentCancelTipBinding fragmentCancelTipBinding = cancelTipDialogFragment.binding;
                    if (fragmentCancelTipBinding != null) {
                        CharSequence text = fragmentCancelTipBinding.feedbackInput.getText();
                        if (text != null && text.length() == 0) {
                            Util.showErrorDialog(cancelTipDialogFragment.getContext(), cancelTipDialogFragment.getString(2132018263));
                            return;
                        }
                    }
                }
                // tipNote is kept on the fragment, so once it is defaulted the same text is reused
                // on later clicks.
                if (cancelTipDialogFragment.tipNote == null || cancelTipDialogFragment.tipNote.length() == 0) {
                    cancelTipDialogFragment.tipNote = cancelTipDialogFragment.getString(2132018058);
                }
                Context context = cancelTipDialogFragment.getContext();
                String title = cancelTipDialogFragment.getString(2132018019);
                String note = cancelTipDialogFragment.tipNote;
                String confirmText = cancelTipDialogFragment.getString(2132017223);
                String cancelText = cancelTipDialogFragment.getString(2132017222);
                MessageDispatcher confirmCallback = new MessageDispatcher(cancelTipDialogFragment, arrayList, 0);
                // The confirmation appears only when the note has text.
                if (note != null && note.length() != 0) {
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitleText(title);
                    sweetAlertDialog.setContentText(note);
                    sweetAlertDialog.setCancelText(cancelText);
                    sweetAlertDialog.setConfirmText(confirmText);
                    sweetAlertDialog.showCancelButton(true);
                    sweetAlertDialog.showContentText(true);
                    // Confirming hands the selected list to MessageDispatcher with kind 0 through
                    // DialogClickListener2, while the cancel button uses DialogCancelListener with
                    // kind 5.
                    sweetAlertDialog.setCancelClickListener(new DialogCancelListener(5));
                    sweetAlertDialog.setConfirmClickListener(new DialogClickListener2(confirmCallback, 2));
                    sweetAlertDialog.show();
                }
                return;
        }
    }

    public CancelTipClickListener(CancelTipDialogFragment cancelTipDialogFragment, int i) {
        this.kind = i;
        this.fragment = cancelTipDialogFragment;
    }
}
