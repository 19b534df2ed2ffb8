package app.privomex.lambda;

import android.app.Dialog;
import android.view.View;

import com.app.foodmandu.mvpArch.feature.shared.viewHolder.dormeNix.DormeNixViewHolder;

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
        int VIEW_TYPE;
        switch (mode) {
            case 0:
                VIEW_TYPE = DormeNixViewHolder.VIEW_TYPE;
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
