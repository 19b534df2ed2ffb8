/*
 * Maps the results and errors of the shopping cart dialog's requests onto ShoppingCartDialogView
 * calls. invoke casts its argument by the mode fixed at construction, calls a private handler and
 * returns Unit.INSTANCE, as Function1 requires.
 */
package app.shoppingcart.dialog;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Result callbacks for the shopping cart dialog; the mode picks the handler
public final class ShoppingCartDialogCallback implements Function1 {
    public final int mode;
    public final ShoppingCartDialogView view;

    public ShoppingCartDialogCallback(ShoppingCartDialogView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Object invoke(Object p1) {
        // Mode 0 expects a list and mode 2 a GeneralSuccessResponse. Mode 1 and any other value
        // expect a Throwable; a mismatched argument throws ClassCastException.
        switch (mode) {
            case 0:
                invoke((List) p1);
                return Unit.INSTANCE;
            case 1:
                onError((Throwable) p1);
                return Unit.INSTANCE;
            case 2:
                invoke((GeneralSuccessResponse) p1);
                return Unit.INSTANCE;
            default:
                onFavouriteError((Throwable) p1);
                return Unit.INSTANCE;
        }
    }

    /**
     * The list's contents are ignored; any success hides progress and saves the cart.
     */
    private void invoke(List list) {
        ShoppingCartDialogView mView = view;
        mView.hideProgress();
        mView.saveCart();
    }

    private void invoke(GeneralSuccessResponse v) {
        ShoppingCartDialogView mView = view;
        mView.hideProgress();
        mView.makeFoodFavouriteUnFavouriteSuccess(v);
    }

    private void onFavouriteError(Throwable th) {
        ShoppingCartDialogView mView = view;
        mView.hideProgress();
        th.getMessage();
        // On a favourite error the view toggles the favourite state after progress is hidden.
        mView.toggleFavourite();
    }

    /**
     * Unlike the other handlers, this one leaves progress visible, and a null message is passed to
     * onLoginStatus as is.
     */
    private void onError(Throwable error) {
        String message = error.getMessage();
        view.onLoginStatus(message);
    }
}
