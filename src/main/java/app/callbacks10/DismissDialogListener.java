/*
 * Dialog click listener that dismisses the dialog whichever button was pressed, ignoring the which
 * argument.
 */
package app.callbacks10;

import android.content.DialogInterface;

import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemViewHolder;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface v, int which) {
        v.dismiss();
    }
}
