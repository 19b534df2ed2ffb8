/*
 * Serves as a Kotlin one-argument callback for the cancel-tip presenter, with the constructor's
 * kind choosing the body. Kind 0 treats its argument as a success message, and every other kind
 * treats it as a Throwable. Both branches take the fragment from the presenter's view, dismiss the
 * progress indicator and show a dialog on that fragment's context. The dialog is given a
 * CancelTipDismissHandler whose mode is 1 on success and 0 on failure. The callback always returns
 * Unit.
 */
package app.handlers;

import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipDialogFragment;
import com.app.foodmandu.mvpArch.feature.cart.cancelTip.CancelTipPresenter;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelTipPresenterCallback implements Function1 {
    public final CancelTipPresenter presenter;
    // Selects which callback body runs
    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind-0 callers pass a String, since a different argument type
                // throws ClassCastException here.
                String str = (String) obj;
                CancelTipDialogFragment cancelTipDialogFragment = this.presenter.getView();
                Util.dismissProgress();
                Util.showSuccessDialogWithCallback(cancelTipDialogFragment.getContext(), str, new CancelTipDismissHandler(cancelTipDialogFragment, 1));
                return Unit.INSTANCE;
            // Any kind other than 0 reaches this branch, so for example kinds 1 and 7 behave
            // alike.
            default:
                Throwable th = (Throwable) obj;
                CancelTipDialogFragment failedFragment = this.presenter.getView();
                String message = th.getMessage();
                Util.dismissProgress();
                Util.showFailedDialogWithOkay(failedFragment.getContext(), message, new CancelTipDismissHandler(failedFragment, 0));
                return Unit.INSTANCE;
        }
    }

    public CancelTipPresenterCallback(CancelTipPresenter cancelTipPresenter, int i) {
        this.kind = i;
        this.presenter = cancelTipPresenter;
    }
}
