/*
 * Runs one of four request chains against the order-history detail view when the presenter applies
 * this action to its view. Each branch shows progress, takes the presenter's context Single,
 * flatMaps it through a mode-specific mapper and passes the chain through
 * ExtensionsKt.applySchedulers. It then subscribes a ConsumerSingleObserver whose success and
 * error handlers are bound to the same view, mostly as OrderHistoryDetailCallback instances. The
 * observer is added to the presenter's disposables so it can be disposed along with the
 * presenter's other subscriptions. The presenter, order id and mode are fixed at construction, and
 * run only reads them.
 */
package app.callbacks4;

import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.callbacks.AppInfoHandler;
import app.callbacks.CallbackAdapter;
import rxlambdas.PresenterFunction;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

// View action for the order detail screen; the mode picks which request to run
public final class OrderHistoryDetailAction implements MvpBasePresenter.ViewAction {
    /**
     * Chooses the branch in run: 0, 1 and 2 each have their own case, and any other value takes
     * the default branch.
     */
    public final int mode;
    public final OrderHistoryDetailPresenter presenter;
    /**
     * Each branch passes this id into its mapper or its success handler; the default branch passes
     * it only to AppInfoHandler.
     */
    public final String orderId;

    public OrderHistoryDetailAction(OrderHistoryDetailPresenter presenter, String orderId, int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.orderId = orderId;
    }

    /**
     * Every branch casts view to OrderHistoryDetailView before doing anything else, so a view of
     * another type throws ClassCastException before any request starts.
     */
    @Override public void run(Object view) {
        OrderHistoryDetailPresenter orderHistoryDetailPresenter = presenter;
        String str = orderId;
        switch (mode) {
            case 0: {
                OrderHistoryDetailView orderHistoryDetailView = (OrderHistoryDetailView) view;
                orderHistoryDetailView.showProgress();
                // SingleFlatMap subscribes to this Single first, and only when it succeeds does it
                // call the mapper with its value to get the request Single whose result flows
                // downstream.
                SingleCreate callSingleCreate = orderHistoryDetailPresenter.createContextSingle();
                // The mapper is a TokenSingleFactory built from the presenter, the order id and
                // selector 0, wrapped in a CallbackAdapter with selector 27; both numbers are
                // passed as given.
                CallbackAdapter callbackAdapter = new CallbackAdapter(
                        new TokenSingleFactory(orderHistoryDetailPresenter, str, 0),
                        27);
                Single call = ExtensionsKt.applySchedulers(new SingleFlatMap(callSingleCreate, callbackAdapter));
                // When applySchedulers returns null, nothing is subscribed or tracked, even though
                // progress is already showing.
                if (call != null) {
                    // Success goes to callback mode 1, which turns the response's items into Food
                    // objects and shows the detail. Errors go to mode 2, which hides progress,
                    // reports the failure and shows the error's text.
                    ConsumerSingleObserver mViewObserver = new ConsumerSingleObserver(
                            new CallbackAdapter(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView, 1),
                                    28),
                            new CallbackAdapter(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView, 2),
                                    29));
                    call.subscribe(mViewObserver);
                    // CompositeDisposable.add disposes the observer at once if the composite is
                    // already disposed; a null composite leaves the subscription untracked.
                    CompositeDisposable mDisposables = orderHistoryDetailPresenter.disposables;
                    if (mDisposables != null) mDisposables.add(mViewObserver);
                }
                return;
            }
            case 1: {
                OrderHistoryDetailView orderHistoryDetailView2 = (OrderHistoryDetailView) view;
                // An offline view returns here, before showProgress, so no spinner is left on
                // screen and no request is made.
                if (!orderHistoryDetailView2.isOnline()) return;
                orderHistoryDetailView2.showProgress();
                SingleCreate callSingleCreate = orderHistoryDetailPresenter.createContextSingle();
                DispatchingCallback dispatchingCallback = new DispatchingCallback(
                        new TokenSingleFactory(orderHistoryDetailPresenter, str, 2),
                        8);
                Single call2 = ExtensionsKt.applySchedulers(new SingleFlatMap(callSingleCreate, dispatchingCallback));
                if (call2 != null) {
                    // Success goes to mode 8, which calls onItemsLoaded but does not hide
                    // progress; errors go to mode 9, which hides progress and shows the message.
                    ConsumerSingleObserver mViewObserver = new ConsumerSingleObserver(
                            new DispatchingCallback(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView2, 8),
                                    9),
                            new DispatchingCallback(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView2, 9),
                                    10));
                    call2.subscribe(mViewObserver);
                    CompositeDisposable mDisposables = orderHistoryDetailPresenter.disposables;
                    if (mDisposables != null) mDisposables.add(mViewObserver);
                }
                return;
            }
            case 2: {
                OrderHistoryDetailView orderHistoryDetailView3 = (OrderHistoryDetailView) view;
                orderHistoryDetailView3.showProgress();
                SingleCreate callSingleCreate = orderHistoryDetailPresenter.createContextSingle();
                // This TokenSingleFactory is built from the order id and the presenter only, with
                // no selector, unlike the factories in the other branches.
                DispatchingCallback dispatchingCallback = new DispatchingCallback(
                        new TokenSingleFactory(str, orderHistoryDetailPresenter),
                        3);
                Single call = ExtensionsKt.applySchedulers(new SingleFlatMap(callSingleCreate, dispatchingCallback));
                if (call != null) {
                    // Success goes to mode 5, which takes the list's first element (or null),
                    // hides progress and calls onActionSuccess. Errors go to mode 6, which hides
                    // progress and calls onActionError.
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(
                            new DispatchingCallback(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView3, 5),
                                    4),
                            new DispatchingCallback(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView3, 6),
                                    5));
                    call.subscribe(consumerSingleObserver);
                    CompositeDisposable mDisposables = orderHistoryDetailPresenter.disposables;
                    if (mDisposables != null) mDisposables.add(consumerSingleObserver);
                }
                return;
            }
            default: {
                OrderHistoryDetailView orderHistoryDetailView4 = (OrderHistoryDetailView) view;
                orderHistoryDetailView4.showProgress();
                // The default branch uses the presenter only as a BasePresenter, and its mapper
                // gets the presenter and selector 5 but no order id.
                BasePresenter basePresenter = orderHistoryDetailPresenter;
                SingleCreate callSingleCreate = basePresenter.createContextSingle();
                DispatchingCallback dispatchingCallback = new DispatchingCallback(
                        new PresenterFunction(basePresenter, 5),
                        11);
                Single call2 = ExtensionsKt.applySchedulers(new SingleFlatMap(callSingleCreate, dispatchingCallback));
                ConsumerSingleObserver consumerSingleObserver;
                if (call2 != null) {
                    // Success is handled by AppInfoHandler, which receives the presenter, the
                    // order id and the view; errors go to callback mode 10, which hides progress
                    // and shows the message.
                    DispatchingCallback dispatchingCallback2 = new DispatchingCallback(
                            new AppInfoHandler(basePresenter, 2, str, orderHistoryDetailView4),
                            12);
                    consumerSingleObserver = new ConsumerSingleObserver(
                            dispatchingCallback2,
                            new DispatchingCallback(
                                    new OrderHistoryDetailCallback(orderHistoryDetailView4, 10),
                                    13));
                    call2.subscribe(consumerSingleObserver);
                } else {
                    consumerSingleObserver = null;
                }
                // The observer stays null when the chain was null, and this check keeps a null out
                // of the composite.
                if (consumerSingleObserver != null) {
                    CompositeDisposable mDisposables = basePresenter.disposables;
                    if (mDisposables != null) mDisposables.add(consumerSingleObserver);
                }
                return;
            }
        }
    }
}
