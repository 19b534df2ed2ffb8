/*
 * Hides progress, then loads checkout data for one page. It wraps a CheckoutConfigOnSubscribe,
 * built from pageIndex and pageSize, in a SingleCreate and reports the outcome to
 * CartCheckoutCallback3 handlers through FunctionAdapter2 wrappers.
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

import app.callback.CheckoutConfigOnSubscribe;

public final class CheckoutLoadAction implements MvpBasePresenter.ViewAction<CartCheckoutView> {
    public final CartCheckoutPresenter presenter;
    public final int pageIndex;
    public final int pageSize;

    public CheckoutLoadAction(CartCheckoutPresenter presenter, int pageIndex, int pageSize) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final void run(CartCheckoutView view) {
        view.hideProgress();
        CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
        // Unlike the other checkout actions, this chain does not start from the presenter's
        // context Single. The page values go straight to the source and are not range-checked
        // here.
        Single single = ExtensionsKt.toSingle(new SingleCreate<>(new CheckoutConfigOnSubscribe(this.pageIndex, this.pageSize)));
        if (single != null) {
            FunctionAdapter2 onSuccess = new FunctionAdapter2(new CartCheckoutCallback3(view, 9), 0);
            FunctionAdapter2 onError = new FunctionAdapter2(new CartCheckoutCallback3(view, 10), 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            // Tracked in the presenter's container so the page request can be disposed together
            // with the others.
            CompositeDisposable disposables = cartCheckoutPresenter.disposables;
            if (disposables != null) {
                disposables.add(observer);
            }
        }
    }
}
