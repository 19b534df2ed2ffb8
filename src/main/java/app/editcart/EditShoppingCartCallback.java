/*
 * Turns the results of cart and favourite operations into calls on an edit-cart dialog view, as
 * one Kotlin Function1 whose branch is fixed by the variant given at construction. Every branch
 * first calls showProgress on the view and then routes the argument. A list of cart items is
 * shown, another list result dismisses the dialog, and a success response is passed on. A
 * throwable either dismisses the progress dialog, shows its message as a warning or reverts a
 * favourite toggle. The argument is cast without a check, so its runtime type must match the
 * variant or a ClassCastException is thrown.
 */
package app.editcart;

import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditShoppingCartCallback implements Function1 {
    // Selects which view callback handles the result
    public final int variant;
    public final EditShoppingCartDialogView view;

    public EditShoppingCartCallback(EditShoppingCartDialogView editShoppingCartDialogView, int i) {
        this.variant = i;
        this.view = editShoppingCartDialogView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 to 4 each have their own case. Any other value, negative ones included,
        // reaches the default branch, which casts the argument to Throwable and reverts the
        // favourite.
        switch (this.variant) {
            case 0:
                List cartItemList = (List) obj;
                EditShoppingCartDialogView editShoppingCartDialogView = this.view;
                editShoppingCartDialogView.showProgress();
                editShoppingCartDialogView.showCartItems(cartItemList);
                return Unit.INSTANCE;
            case 1:
                Throwable warning = (Throwable) obj;
                EditShoppingCartDialogView editShoppingCartDialogView2 = this.view;
                editShoppingCartDialogView2.showProgress();
                warning.getMessage();
                editShoppingCartDialogView2.dismissProgressDialog();
                return Unit.INSTANCE;
            case 2:
                // The list's contents are not read here. Only the arrival of the result matters,
                // and it closes the dialog.
                List foodFavouriteUnFavouriteResponse = (List) obj;
                EditShoppingCartDialogView editShoppingCartDialogView3 = this.view;
                editShoppingCartDialogView3.showProgress();
                editShoppingCartDialogView3.dismissDialog();
                return Unit.INSTANCE;
            case 3:
                Throwable warning2 = (Throwable) obj;
                EditShoppingCartDialogView editShoppingCartDialogView4 = this.view;
                editShoppingCartDialogView4.showProgress();
                // Throwable.getMessage can return null, and that null reaches showWarning
                // unchanged.
                editShoppingCartDialogView4.showWarning(warning2.getMessage());
                return Unit.INSTANCE;
            case 4:
                GeneralSuccessResponse foodFavouriteUnFavouriteResponse2 = (GeneralSuccessResponse) obj;
                EditShoppingCartDialogView editShoppingCartDialogView5 = this.view;
                editShoppingCartDialogView5.showProgress();
                editShoppingCartDialogView5.makeFoodFavouriteUnFavouriteSuccess(foodFavouriteUnFavouriteResponse2);
                return Unit.INSTANCE;
            default:
                Throwable e = (Throwable) obj;
                EditShoppingCartDialogView editShoppingCartDialogView6 = this.view;
                editShoppingCartDialogView6.showProgress();
                e.getMessage();
                editShoppingCartDialogView6.revertFavourite();
                return Unit.INSTANCE;
        }
    }
}
