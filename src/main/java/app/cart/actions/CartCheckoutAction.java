/*
 * Starts one of six variants of a checkout request for the attached view each time run is called.
 * Each variant subscribes to the presenter's context Single and passes its value to a
 * TokenSingleFactory, wrapped in RxDispatcher, which yields a second Single. The outcome goes to a
 * CartCheckoutCallback3 on success or to a CheckoutErrorHandler on failure. Every variant shares
 * the cart id, payment amount and Android Context fixed at construction. The resulting
 * subscription is registered in the presenter's CompositeDisposable when that container exists.
 */
package app.cart.actions;

import android.content.Context;

import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import profile.RxDispatcher;

public final class CartCheckoutAction implements MvpBasePresenter.ViewAction<CartCheckoutView> {
    // selects which checkout request is started in run()
    public final int branch;
    /**
     * Supplies the context Single, is handed to every TokenSingleFactory, and owns the
     * CompositeDisposable that tracks each started subscription.
     */
    public final CartCheckoutPresenter presenter;
    /**
     * The cart id and payment amount are boxed and passed unchanged to TokenSingleFactory; this
     * class neither reads nor checks them, so a null reaches the factory as it is.
     */
    public final Integer _cartId;
    public final Double _paymentAmount;
    /**
     * Within run it is only passed to CheckoutErrorHandler, which uses it to show the error
     * dialog.
     */
    public final Context _context;

    public CartCheckoutAction(CartCheckoutPresenter presenter, Integer cartId, Double _paymentAmount, Context _context, int branch) {
        this.branch = branch;
        this.presenter = presenter;
        this._cartId = cartId;
        this._paymentAmount = _paymentAmount;
        this._context = _context;
    }

    @Override
    public final void run(CartCheckoutView view) {
        // Every case runs the same steps and differs only in the selector numbers given to
        // TokenSingleFactory, CartCheckoutCallback3, CheckoutErrorHandler and their RxDispatcher
        // wrappers. For example, branch 3 pairs factory selector 0 with callback selector 1 and
        // error selector 0. Any value outside 0 to 4, including negatives, reaches default and
        // uses 2, 4 and 2.
        switch (branch) {
            case 0: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                // run builds a new chain and subscription on every call, so running the same
                // action twice starts two independent requests.
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 1);
                // SingleFlatMap subscribes to the context Single and, once it succeeds, applies
                // the wrapped factory to its value to get a second Single and subscribes to that;
                // a failure of either one, or an exception from the mapper, reaches the same error
                // consumer.
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 10)));
                // If toSingle yields null, nothing is subscribed and neither callback runs.
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 3), 11);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 1), 12);
                    // ConsumerSingleObserver calls exactly one of its two consumers, with the
                    // success value or the Throwable, and is itself the Disposable for the whole
                    // chain.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    // The observer is added only after subscribing. Adding it to a
                    // CompositeDisposable that is already disposed disposes it at once, so a
                    // request started after the presenter's container was disposed is cancelled.
                    // When disposables is null, the request still runs but is not tracked.
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            case 1: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 4);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 23)));
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 7), 24);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 5), 25);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            case 2: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 3);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 20)));
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 5), 21);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 4), 22);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            case 3: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 0);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 7)));
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 1), 8);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 0), 9);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            // Error selector 6 has no case in CheckoutErrorHandler, so it is handled by that
            // class's fall-through path, which has the same effect as its cases.
            case 4: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 5);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 27)));
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 8), 28);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 6), 29);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disposables = cartCheckoutPresenter.disposables;
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                return;
            }
            default: {
                CartCheckoutPresenter cartCheckoutPresenter = this.presenter;
                SingleCreate create = cartCheckoutPresenter.createContextSingle();
                TokenSingleFactory factory = new TokenSingleFactory(cartCheckoutPresenter, _cartId, _paymentAmount, 2);
                Single single = ExtensionsKt.toSingle(new SingleFlatMap<>(create, new RxDispatcher(factory, 13)));
                if (single != null) {
                    RxDispatcher onSuccess = new RxDispatcher(new CartCheckoutCallback3(view, 4), 14);
                    RxDispatcher onError = new RxDispatcher(new CheckoutErrorHandler(view, _context, 2), 16);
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
    }
}
