/*
 * Handles a failed checkout request as a Kotlin Function1. The argument is cast to Throwable, the
 * view's showProgress is called, and an error dialog built from the Throwable's message is shown
 * through the stored Context; then Unit is returned. The branch field selects a case, but every
 * case runs these same three steps, including the fall-through path for values other than 0 to 5.
 */
package app.cart.actions;

import android.content.Context;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.Util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutErrorHandler implements Function1 {
    public final int branch;
    public final CartCheckoutView view;
    public final Context context;

    public CheckoutErrorHandler(CartCheckoutView view, Context context, int branch) {
        this.branch = branch;
        this.view = view;
        this.context = context;
    }

    @Override
    public final Object invoke(Object var1) {
        // An argument that is not a Throwable makes the cast throw ClassCastException before the
        // view is touched.
        switch (branch) {
            case 0:
                Throwable t = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t.getMessage());
                return Unit.INSTANCE;
            case 1:
                Throwable t1 = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t1.getMessage());
                return Unit.INSTANCE;
            case 2:
                Throwable t2 = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t2.getMessage());
                return Unit.INSTANCE;
            case 3:
                Throwable t3 = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t3.getMessage());
                return Unit.INSTANCE;
            case 4:
                Throwable t4 = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t4.getMessage());
                return Unit.INSTANCE;
            case 5:
                Throwable t5 = (Throwable) var1;
                this.view.showProgress();
                Util.showErrorDialog(context, t5.getMessage());
                return Unit.INSTANCE;

        }
        // Reached by branch 6, which CartCheckoutAction's branch 4 passes, and by any other value
        // outside 0 to 5.
        Throwable t6 = (Throwable) var1;
        this.view.showProgress();
        Util.showErrorDialog(context, t6.getMessage());
        return Unit.INSTANCE;
    }
}
