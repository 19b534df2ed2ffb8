/*
 * Runs one of five request flows picked by mode, each built the same way. The presenter and item
 * are cast to the types that mode expects, and the presenter's context single is flat-mapped into
 * a request object. After schedulers are applied, an observer forwards success and failure to
 * view-handling objects and is added to the presenter's disposables when they exist. Mode 0 uses
 * the order history presenter and view, modes 1 and 2 use the store detail revamp ones, and mode 3
 * and every other value use the fragment ones. Nothing checks that mode, presenter, item and view
 * match, so a mismatch fails as a ClassCastException in run.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory;

import app.callbacks.AppInfoHandler;

import app.callbacks4.ResultMapper;

import app.callbacks8.DispatchingCallback;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.mvpArch.feature.storeDetail.DialogCancelListener;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailCallbacks;
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailErrorHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampView;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampViewCallback;
import com.app.foodmandu.mvpArch.feature.storeDetail.TokenToCartFetchFunction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailResultConsumer;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRxAdapter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewUpdater;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailTokenSingleFactory;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Runs a presenter request and routes its result to the view; the mode selects
 * which presenter, request and view callbacks are used.
 * */
public final class OrderHistoryViewAction implements MvpBasePresenter.ViewAction {
    /**
     * Values 0 to 3 select their own branch; any other value, negatives included, uses the default
     * branch.
     */
    public final int mode;

    public final BasePresenter presenter;
    /**
     * Its type depends on mode: String for 0, FavouriteItem for 1 and the default branch, Integer
     * for 2 and 3.
     */
    public final Object item;
    /**
     * Mode 0 turns this into the "Add" or "Remove" text sent with the request; the other modes
     * hand it to their success handler instead.
     */
    public final boolean add;



    /**
     * The mode is taken as given, so the caller must supply the presenter and item types that
     * mode's branch casts to.
     */
    public OrderHistoryViewAction(BasePresenter presenter, Object item, boolean add, final int mode) {
        this.mode = mode;
        this.presenter = presenter;
        this.item = item;
        this.add = add;
    }

    @Override
    public final void run(final Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 needs a String item and an OrderHistoryPresenter; the three-argument
                // constructor guarantees both.
                String apiCall = (String) this.item;
                final OrderHistoryView view = (OrderHistoryView) obj;
                // hideProgress runs before the request is built, and OrderHistoryResultHandler
                // calls showProgress once either outcome arrives.
                view.hideProgress();
                // For example, add true sends "Add" and add false sends "Remove".
                String value = this.add ? "Add" : "Remove";
                io.reactivex.internal.operators.single.SingleCreate contextSingle = ((OrderHistoryPresenter) this.presenter).createContextSingle();
                // The handler gets the presenter, the api call string and the Add/Remove text, and
                // serves as the flat-map function on the context value.
                AppInfoHandler factory = new AppInfoHandler(((OrderHistoryPresenter) this.presenter), 10, apiCall, value);
                DispatchingCallback dispatchingCallback = new DispatchingCallback(factory, 26);
                io.reactivex.internal.operators.single.SingleFlatMap flatMapped = new io.reactivex.internal.operators.single.SingleFlatMap(contextSingle, dispatchingCallback);
                io.reactivex.Single baseSingle = ExtensionsKt.applySchedulers(flatMapped);
                // If applySchedulers yields null, the action stops after hideProgress and no
                // outcome ever reaches the view.
                if (baseSingle == null) {
                    return;
                }
                // Success goes to handler branch 0, which shows the success message, and failure
                // goes to branch 1, which shows a warning toast.
                final OrderHistoryResultHandler successCallback = new OrderHistoryResultHandler(
                        view, 0
                );
                DispatchingCallback successLambda = new DispatchingCallback(
                        successCallback,
                        21
                );
                final OrderHistoryResultHandler failureCallback = new OrderHistoryResultHandler(
                        view, 1
                );
                DispatchingCallback failureLambda = new DispatchingCallback(
                        failureCallback,
                        22
                );
                io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver(successLambda, failureLambda);
                baseSingle.subscribe(observer);
                // The observer is tracked only when the presenter has a disposable container;
                // otherwise it runs untracked.
                io.reactivex.disposables.CompositeDisposable disposables = ((OrderHistoryPresenter) this.presenter).disposables;
                if (disposables != null) {
                    disposables.add(observer);
                    return;
                }
                return;
            case 1:
                // Unlike modes 0, 2 and 3, this branch does not call hideProgress before the
                // request.
                FavouriteItem favouriteItem = (FavouriteItem) this.item;
                StoreDetailRevampView view2 = (StoreDetailRevampView) obj;
                SingleCreate contextSingle2 = ((StoreDetailRevampPresenter) this.presenter).createContextSingle();
                // The favourite item and presenter are bound here, so the request acts on the item
                // stored at construction time.
                StoreDetailCallbacks favouriteContext = new StoreDetailCallbacks(((StoreDetailRevampPresenter) this.presenter), favouriteItem, 5);
                CallbackDispatcher storeDetail = new CallbackDispatcher(favouriteContext, 4);
                SingleFlatMap flatMapped2 = new SingleFlatMap(contextSingle2, storeDetail);
                io.reactivex.Single baseSingle2 = ExtensionsKt.applySchedulers(flatMapped2);
                if (baseSingle2 == null) {
                    return;
                }
                final StoreDetailErrorHandler successCallback2 = new StoreDetailErrorHandler(view2, this.add, 2);
                CallbackDispatcher successLambda2 = new CallbackDispatcher(successCallback2, 5);
                // The failure path gets a ResultMapper rather than the view, so errors in this
                // mode are not passed to the view by this action.
                ResultMapper errorHandler = new ResultMapper(23);
                DialogCancelListener failureLambda2 = new DialogCancelListener(errorHandler, 2);
                ConsumerSingleObserver observer2 = new ConsumerSingleObserver(successLambda2, failureLambda2);
                baseSingle2.subscribe(observer2);
                CompositeDisposable disposables2 = ((StoreDetailRevampPresenter) this.presenter).disposables;
                if (disposables2 != null) {
                    disposables2.add(observer2);
                    return;
                }
                return;
            case 2:
                // Mode 2 expects an Integer item, which is handed to the cart fetch function as
                // its id.
                Integer id = (Integer) this.item;
                StoreDetailRevampView view3 = (StoreDetailRevampView) obj;
                view3.hideProgress();
                io.reactivex.internal.operators.single.SingleCreate contextSingle3 = ((StoreDetailRevampPresenter) this.presenter).createContextSingle();
                TokenToCartFetchFunction cartAction = new TokenToCartFetchFunction(((StoreDetailRevampPresenter) this.presenter), id);
                // This CallbackDispatcher comes from the preferredLocation package, not the
                // storeDetail one imported above, hence the full name; swapping them changes which
                // wrapper is used.
                com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher allDefaultTokens = new com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher(cartAction, 25);
                SingleFlatMap flatMapped3 = new SingleFlatMap(contextSingle3, allDefaultTokens);
                io.reactivex.Single baseSingle3 = ExtensionsKt.applySchedulers(flatMapped3);
                if (baseSingle3 == null) {
                    return;
                }
                // The add flag reaches the view only through this success handler.
                final StoreDetailErrorHandler successCallback3 = new StoreDetailErrorHandler(view3, this.add, 0);
                com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher successLambda3 = new com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher(successCallback3, 26);
                // Unlike mode 1, a failure here goes to a callback bound to the view.
                final StoreDetailRevampViewCallback failureCallback2 = new StoreDetailRevampViewCallback(view3, 2);
                com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher failureLambda3 = new com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher(failureCallback2, 27);
                ConsumerSingleObserver observer3 = new ConsumerSingleObserver(successLambda3, failureLambda3);
                baseSingle3.subscribe(observer3);
                CompositeDisposable disposables3 = ((StoreDetailRevampPresenter) this.presenter).disposables;
                if (disposables3 != null) {
                    disposables3.add(observer3);
                    return;
                }
                return;
            case 3:
                // Mode 3 needs an Integer item and the fragment presenter and view.
                Integer itemId = (Integer) this.item;
                StoreDetailRevampFragmentView view4 = (StoreDetailRevampFragmentView) obj;
                view4.hideProgress();
                io.reactivex.internal.operators.single.SingleCreate contextSingle4 = ((StoreDetailRevampFragmentPresenter) this.presenter).createContextSingle();
                // The factory's third argument is fixed at false whatever add is; add is used only
                // by the success handler below.
                StoreDetailTokenSingleFactory action = new StoreDetailTokenSingleFactory(((StoreDetailRevampFragmentPresenter) this.presenter), itemId, false);
                StoreDetailRxAdapter allDefaultTokens2 = new StoreDetailRxAdapter(action, 9);
                SingleFlatMap flatMapped4 = new SingleFlatMap(contextSingle4, allDefaultTokens2);
                io.reactivex.Single baseSingle4 = ExtensionsKt.applySchedulers(flatMapped4);
                if (baseSingle4 == null) {
                    return;
                }
                final StoreDetailViewUpdater successCallback4 = new StoreDetailViewUpdater(view4, this.add, 1);
                StoreDetailRxAdapter successLambda4 = new StoreDetailRxAdapter(successCallback4, 10);
                // Failures go to a consumer bound to the view, so the fragment view hears about
                // errors in this mode.
                StoreDetailResultConsumer errorHandler2 = new StoreDetailResultConsumer(view4, 6);
                StoreDetailRxAdapter failureLambda4 = new StoreDetailRxAdapter(errorHandler2, 11);
                ConsumerSingleObserver observer4 = new ConsumerSingleObserver(successLambda4, failureLambda4);
                baseSingle4.subscribe(observer4);
                CompositeDisposable disposables4 = ((StoreDetailRevampFragmentPresenter) this.presenter).disposables;
                if (disposables4 != null) {
                    disposables4.add(observer4);
                    return;
                }
                return;
            default:
                // Every mode other than 0 to 3 lands here and needs a FavouriteItem with the
                // fragment presenter and view; no hideProgress is called first.
                FavouriteItem favouriteItem2 = (FavouriteItem) this.item;
                StoreDetailRevampFragmentView view5 = (StoreDetailRevampFragmentView) obj;
                io.reactivex.internal.operators.single.SingleCreate contextSingle5 = ((StoreDetailRevampFragmentPresenter) this.presenter).createContextSingle();
                DispatchFunction action2 = new DispatchFunction(((StoreDetailRevampFragmentPresenter) this.presenter), favouriteItem2, 3);
                StoreDetailRxAdapter allDefaultTokens3 = new StoreDetailRxAdapter(action2, 15);
                SingleFlatMap flatMapped5 = new SingleFlatMap(contextSingle5, allDefaultTokens3);
                io.reactivex.Single baseSingle5 = ExtensionsKt.applySchedulers(flatMapped5);
                if (baseSingle5 == null) {
                    return;
                }
                // Differs from mode 3 only in the handler and wrapper variants chosen by these
                // integers, and in the DispatchFunction request built from the favourite item.
                final StoreDetailViewUpdater successCallback5 = new StoreDetailViewUpdater(view5, this.add, 2);
                StoreDetailRxAdapter successLambda5 = new StoreDetailRxAdapter(successCallback5, 17);
                StoreDetailResultConsumer errorHandler3 = new StoreDetailResultConsumer(view5, 8);
                StoreDetailRxAdapter failureLambda5 = new StoreDetailRxAdapter(errorHandler3, 18);
                ConsumerSingleObserver observer5 = new ConsumerSingleObserver(successLambda5, failureLambda5);
                baseSingle5.subscribe(observer5);
                CompositeDisposable disposables5 = ((StoreDetailRevampFragmentPresenter) this.presenter).disposables;
                if (disposables5 != null) {
                    disposables5.add(observer5);
                    return;
                }
                return;
        }
    }

    /**
     * Fixes mode at 0, so run takes the order history branch; note that add comes first here,
     * unlike the general constructor.
     */
    public OrderHistoryViewAction(boolean add, OrderHistoryPresenter presenter, String item) {
        this.mode = 0;
        this.add = add;
        this.presenter = presenter;
        this.item = item;
    }
}
