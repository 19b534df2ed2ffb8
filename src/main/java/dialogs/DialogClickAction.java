/*
 * Button handler that dismisses the dialog it was clicked in, for any kind.
 */
package dialogs;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DialogClickAction implements SweetAlertDialog.OnSweetClickListener {
    public final int kind;

    public DialogClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
