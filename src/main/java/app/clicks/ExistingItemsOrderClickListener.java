/*
 * Handles clicks in the existing-items dialog, and the kind fixed at construction chooses what a
 * click does. Kind 0 only dismisses the dialog. Any other kind dismisses it, reaches the order
 * history detail fragment through the dialog's callback, and queues an OrderHistoryDetailAction on
 * that fragment's presenter.
 */
package app.clicks;

import app.callbacks4.OrderHistoryDetailAction;

import android.view.View;

import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter;
import com.app.foodmandu.mvpArch.feature.cart.existingItems.ExistingItemsDialogFragmentNew;

/**
 * {@link android.view.View.OnClickListener} for {@link ExistingItemsDialogFragmentNew}.
 *
 * kind 0 -> dismisses the dialog
 * otherwise -> dismisses the dialog and passes the order's vendor id to the order history presenter
 */
public final class ExistingItemsOrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 is treated specially, and every other value takes the
     * same path.
     */
    public final int kind;
    public final ExistingItemsDialogFragmentNew fragment;

    public ExistingItemsOrderClickListener(ExistingItemsDialogFragmentNew fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            default:
                ExistingItemsDialogFragmentNew existingItemsDialogFragmentNew = fragment;
                existingItemsDialogFragmentNew.dismiss();
                // The dialog's callback must be an
                // OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure, or this cast
                // throws ClassCastException after the dialog is already dismissed; when the
                // fragment has no orderHistory, the action gets a null vendor id.
                OrderHistoryDetailNewFragment orderHistoryDetailNewFragment = ((OrderHistoryDetailNewFragmentShowItemInBaskedUIFragmentClosure) existingItemsDialogFragmentNew.getCallback()).getFragment();
                ((OrderHistoryDetailPresenter) orderHistoryDetailNewFragment.getPresenter()).runIfViewAttached(new OrderHistoryDetailAction((OrderHistoryDetailPresenter) orderHistoryDetailNewFragment.getPresenter(), orderHistoryDetailNewFragment.orderHistory != null ? orderHistoryDetailNewFragment.orderHistory.getVendorId() : null, 1));
                return;
        }
    }
}
