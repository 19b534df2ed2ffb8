/*
 * A Mosby view action that, when run against a StoreDetailView, starts one of two asynchronous
 * loads through StoreDetailPresenter, chosen by index. Both branches go ahead only if the view
 * reports being online. They then hide progress, flat-map the presenter's context Single into a
 * TokenToCartFunction step and apply schedulers. Finally they subscribe with a success consumer
 * and an error consumer that call back into the view, and add the subscription to the presenter's
 * CompositeDisposable when one exists. The branches differ only in the variant numbers handed to
 * TokenToCartFunction, CallbackDispatcher and StoreDetailViewCallback.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class StoreDetailLoadAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final int index;
    public final StoreDetailPresenter presenter;

    public StoreDetailLoadAction(StoreDetailPresenter storeDetailPresenter, int index) {
        this.index = index;
        this.presenter = storeDetailPresenter;
    }

    @Override
    public final void run(MvpView mvpView) {
        StoreDetailPresenter storeDetailPresenter;
        Single single;
        ConsumerSingleObserver consumerSingleObserver;
        // The view passed in must be a StoreDetailView, or the cast throws ClassCastException.
        StoreDetailView storeDetailView = (StoreDetailView) mvpView;
        switch (this.index) {
            case 0:
                // When offline, nothing is subscribed and the progress state is left as it is.
                if (storeDetailView.isOnline()) {
                    storeDetailView.hideProgress();
                    storeDetailPresenter = this.presenter;
                    // Index 0 uses TokenToCartFunction variant 1; any other index uses variant 0.
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailPresenter.createContextSingle(), new CallbackDispatcher(new TokenToCartFunction(storeDetailPresenter, 1), 12)));
                    // A null result skips subscribing entirely.
                    if (single != null) {
                        // The first dispatcher becomes onSuccess and the second onError, so the
                        // result and any failure both reach the view.
                        consumerSingleObserver = new ConsumerSingleObserver<>(new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 6), 13), new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 7), 14));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable = storeDetailPresenter.disposables;
                        // If the presenter has no CompositeDisposable, the subscription is not
                        // tracked anywhere.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(consumerSingleObserver);
                        }
                    }
                }
                break;
            default:
                if (storeDetailView.isOnline()) {
                    storeDetailView.hideProgress();
                    storeDetailPresenter = this.presenter;
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailPresenter.createContextSingle(), new CallbackDispatcher(new TokenToCartFunction(storeDetailPresenter, 0), 6)));
                    if (single != null) {
                        consumerSingleObserver = new ConsumerSingleObserver<>(new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 2), 7), new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 3), 8));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable2 = storeDetailPresenter.disposables;
                        if (compositeDisposable2 != null) {
                            compositeDisposable2.add(consumerSingleObserver);
                        }
                    }
                }
                break;
        }
    }
}
