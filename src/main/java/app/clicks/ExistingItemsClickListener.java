/*
 * Dismisses the existing-items dialog when the view it is attached to is clicked. The kind chosen
 * at construction selects a branch, but every branch makes the same dismiss call.
 */
package app.clicks;

import android.view.View;

import com.app.foodmandu.mvpArch.feature.cart.existingItems.ExistingItemsDialogFragment;

/**
 * {@link android.view.View.OnClickListener} for {@link ExistingItemsDialogFragment}; every kind
 * dismisses the dialog.
 */
public final class ExistingItemsClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch; kind 0 and any other value both dismiss the dialog.
     */
    public final int kind;
    public final ExistingItemsDialogFragment fragment;

    public ExistingItemsClickListener(ExistingItemsDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
