/*
 * Forwards a payment result to the view's showPaymentError along with the stored requestId. Branch
 * 0 treats its argument as a String message and passes code 200; any other branch treats it as a
 * Throwable and passes code 400 with its localized message.
 */
package app.cart.actions;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusResultHandler implements Function1 {
    public final int branch;
    public final CartCheckoutView view;
    public final int requestId;

    public StatusResultHandler(CartCheckoutView view, int requestId, int branch) {
        this.branch = branch;
        this.view = view;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object var1) {
        switch (branch) {
            case 0:
                String message = (String) var1;
                this.view.showPaymentError(200, message, this.requestId);
                return Unit.INSTANCE;
        }
        Throwable t = (Throwable) var1;
        this.view.showPaymentError(400, t.getLocalizedMessage(), this.requestId);
        return Unit.INSTANCE;
    }
}
