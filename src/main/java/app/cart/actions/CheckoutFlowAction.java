/*
 * Hides the view's progress indicator and then starts one of two checkout requests, chosen by
 * branch. Each request subscribes to the presenter's context Single and maps its value through a
 * CartCheckoutSingleFactory into a second Single. The result goes to one CartCheckoutCallback3 for
 * success or another for failure, each wrapped in FunctionAdapter2 with its own selector number.
 * The subscription is added to the presenter's CompositeDisposable so it can be cancelled along
 * with the presenter's other requests.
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

public final class CheckoutFlowAction implements MvpBasePresenter.ViewAction<CartCheckoutView> {
    public final int branch;
    public final CartCheckoutPresenter presenter;

    public CheckoutFlowAction(CartCheckoutPresenter presenter, int branch) {
        this.branch = branch;
        this.presenter = presenter;
    }

    @Override
    public final void run(CartCheckoutView view) {
        // Only 0 has a case, and it returns at its end. Every other value, including negatives,
        // falls through to the request after the switch, which uses factory selector 1 instead of
        // 2.
        switch (branch) {
            case 0: {
                // Progress is hidden before subscribing, so it is already hidden when either
                // callback runs, even when the result arrives synchronously.
                view.hideProgress();
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                CartCheckoutSingleFactory factory = new CartCheckoutSingleFactory(cartCheckoutPresenter, 2);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new FunctionAdapter2(factory, 26)));
                if (single != null) {
                    FunctionAdapter2 onSuccess = new FunctionAdapter2(new CartCheckoutCallback3(view, 19), 27);
                    FunctionAdapter2 onError = new FunctionAdapter2(new CartCheckoutCallback3(view, 20), 28);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
        }
        view.hideProgress();
        CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
        SingleCreate create = cartCheckoutPresenter.createContextSingle();
        CartCheckoutSingleFactory factory = new CartCheckoutSingleFactory(cartCheckoutPresenter, 1);
        Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new FunctionAdapter2(factory, 8)));
        if (single != null) {
            FunctionAdapter2 onSuccess = new FunctionAdapter2(new CartCheckoutCallback3(view, 12), 9);
            FunctionAdapter2 onError = new FunctionAdapter2(new CartCheckoutCallback3(view, 13), 10);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            // The observer is subscribed first and tracked afterwards; with a null container the
            // request still runs but cannot be cancelled through the presenter.
            single.subscribe(observer);
            CompositeDisposable disposables = cartCheckoutPresenter.disposables;
            if (disposables != null) {
                disposables.add(observer);
            }
        }
    }
}
