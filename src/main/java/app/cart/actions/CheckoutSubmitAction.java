/*
 * Submits an order built from the details entered at checkout. After hiding progress, it
 * subscribes to the presenter's context Single and passes its value to a ConfirmOrderFunction
 * holding the amount, name, phone, area id, address and instructions, which produces the order
 * request. Success goes to a CartCheckoutFunction that also receives the phone number, and failure
 * goes to a CartCheckoutCallback3. The subscription is registered with the presenter's
 * CompositeDisposable.
 */
package app.cart.actions;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class CheckoutSubmitAction implements MvpBasePresenter.ViewAction<CartCheckoutView> {
    public final CartCheckoutPresenter presenter;
    /**
     * Stored as float, so amounts carry single-precision rounding; for example, 0.1 is kept as
     * about 0.100000001.
     */
    public final float amount;
    public final String fullName;
    public final String phone;
    public final int areaId;
    public final String address;
    public final String instructions;

    /**
     * None of the strings is checked for null or empty here; they reach ConfirmOrderFunction
     * unchanged.
     */
    public CheckoutSubmitAction(CartCheckoutPresenter presenter, float _amount, String fullName, String phone, int areaId, String address, String instructions) {
        this.presenter = presenter;
        this.amount = _amount;
        this.fullName = fullName;
        this.phone = phone;
        this.areaId = areaId;
        this.address = address;
        this.instructions = instructions;
    }

    @Override
    public final void run(CartCheckoutView view) {
        view.hideProgress();
        CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
        SingleCreate create = cartCheckoutPresenter.createContextSingle();
        ConfirmOrderFunction factory = new ConfirmOrderFunction(cartCheckoutPresenter, amount, fullName, phone, areaId, address, instructions);
        Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new FunctionAdapter2(factory, 11)));
        if (single != null) {
            // phone is handed to the success handler directly from this action, in addition to
            // going to ConfirmOrderFunction.
            FunctionAdapter2 onSuccess = new FunctionAdapter2(new CartCheckoutFunction(view, phone, 0), 12);
            FunctionAdapter2 onError = new FunctionAdapter2(new CartCheckoutCallback3(view, 14), 13);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disposables = cartCheckoutPresenter.disposables;
            if (disposables != null) {
                disposables.add(observer);
            }
        }
    }
}
