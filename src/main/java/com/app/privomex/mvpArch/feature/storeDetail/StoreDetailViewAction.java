/*
 * A Mosby view action that starts a store detail fetch for one of four presenter and view pairs,
 * chosen by index. Index 0 uses StoreDetailPresenter, 1 uses StoreDetailRevampPresenter, 3 uses
 * StoreDetailFragmentPresenter, and any other value uses StoreDetailRevampFragmentPresenter. Every
 * branch goes ahead only if the view is online: it hides progress and flat-maps the presenter's
 * context Single into a StoreDetailFetchFunction built from the store id, the two stored values
 * and the progress flag. It then applies schedulers and subscribes with success and error
 * consumers that call back into the view. The subscription is added to the presenter's
 * CompositeDisposable when one exists.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseView;
import com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchCallback;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailResultConsumer;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentPresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragmentView;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRxAdapter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewUpdater;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.callbacks4.ResultMapper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;
import java.util.List;

public final class StoreDetailViewAction implements MvpBasePresenter.ViewAction<MvpView> {
    public final int index;
    public final BasePresenter presenter;
    public final Integer storeId;
    /**
     * Held as Object because the two constructors store different types here; run casts both
     * values to String and List in every branch, so they must hold those types or be null.
     */
    public final Object firstValue;
    public final Object secondValue;
    /**
     * Forwarded unchanged to StoreDetailFetchFunction in every branch.
     */
    public final boolean withProgress;

    /**
     * Takes a String and a list, which match the casts in run.
     */
    public StoreDetailViewAction(BasePresenter presenter, Integer storeId, String firstValue, ArrayList secondValue, boolean withProgress, int index) {
        this.index = index;
        this.presenter = presenter;
        this.storeId = storeId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.withProgress = withProgress;
    }

    @Override
    public final void run(MvpView mvpView) {
        Single single;
        ConsumerSingleObserver consumerSingleObserver;
        switch (this.index) {
            case 0:
                // The cast throws if the index does not match the presenter's actual class; the
                // variable stays typed as BasePresenter because only createContextSingle and
                // disposables are used.
                BasePresenter storeDetailPresenter = (StoreDetailPresenter) this.presenter;
                String str = (String) this.firstValue;
                List list = (List) this.secondValue;
                StoreDetailView storeDetailView = (StoreDetailView) mvpView;
                if (storeDetailView.isOnline()) {
                    storeDetailView.hideProgress();
                    // This branch uses StoreDetailFetchFunction variant 0; the later branches use
                    // variants 1, 2 and 3 in order.
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailPresenter.createContextSingle(), new CallbackDispatcher(new StoreDetailFetchFunction(storeDetailPresenter, this.storeId, str, list, this.withProgress, 0), 3)));
                    if (single != null) {
                        // Success goes to StoreDetailViewCallback variant 0 and errors go to
                        // variant 1.
                        consumerSingleObserver = new ConsumerSingleObserver<>(new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 0), 4), new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 1), 5));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable = storeDetailPresenter.disposables;
                        if (compositeDisposable != null) {
                            compositeDisposable.add(consumerSingleObserver);
                        }
                    }
                }
                break;
            case 1:
                BasePresenter storeDetailRevampPresenter = (StoreDetailRevampPresenter) this.presenter;
                String str2 = (String) this.firstValue;
                List list2 = (List) this.secondValue;
                StoreDetailRevampView storeDetailRevampView = (StoreDetailRevampView) mvpView;
                // Login state is read when the action runs and is fixed into the success handler;
                // it is not read again when the result arrives.
                boolean isLoggedIn = Util.isLoggedIn();
                if (storeDetailRevampView.isOnline()) {
                    storeDetailRevampView.hideProgress();
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailRevampPresenter.createContextSingle(), new CallbackDispatcher(new StoreDetailFetchFunction(storeDetailRevampPresenter, this.storeId, str2, list2, this.withProgress, 1), 28)));
                    if (single != null) {
                        // Here the first consumer, which handles success, is
                        // StoreDetailErrorHandler, given the login state; errors go to
                        // StoreDetailRevampViewCallback variant 3.
                        consumerSingleObserver = new ConsumerSingleObserver<>(new CallbackDispatcher(new StoreDetailErrorHandler(storeDetailRevampView, isLoggedIn, 1), 29), new CallbackDispatcher(new StoreDetailRevampViewCallback(storeDetailRevampView, 3), 30));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable2 = storeDetailRevampPresenter.disposables;
                        if (compositeDisposable2 != null) {
                            compositeDisposable2.add(consumerSingleObserver);
                        }
                    }
                }
                break;
            // Index 2 has no case of its own and falls through to the default branch.
            case 3:
                BasePresenter storeDetailFragmentPresenter = (StoreDetailFragmentPresenter) this.presenter;
                String str3 = (String) this.firstValue;
                List list3 = (List) this.secondValue;
                StoreDetailFragmentView storeDetailFragmentView = (StoreDetailFragmentView) mvpView;
                if (storeDetailFragmentView.isOnline()) {
                    storeDetailFragmentView.hideProgress();
                    // The fetch is wrapped in DispatchCallback and cast to the RxJava Function
                    // type that SingleFlatMap takes.
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailFragmentPresenter.createContextSingle(), (io.reactivex.functions.Function) new DispatchCallback(new StoreDetailFetchFunction(storeDetailFragmentPresenter, this.storeId, str3, list3, this.withProgress, 2), 1)));
                    if (single != null) {
                        // This is the storeDetailFragment package's StoreDetailViewAction, not
                        // this class, so it is written with its full name; variant 0 takes success
                        // and variant 1 takes errors.
                        consumerSingleObserver = new ConsumerSingleObserver<>(new DispatchCallback(new com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewAction(storeDetailFragmentView, 0), 2), new DispatchCallback(new com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewAction(storeDetailFragmentView, 1), 3));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable4 = storeDetailFragmentPresenter.disposables;
                        if (compositeDisposable4 != null) {
                            compositeDisposable4.add(consumerSingleObserver);
                        }
                    }
                }
                break;
            default:
                BasePresenter storeDetailRevampFragmentPresenter = (StoreDetailRevampFragmentPresenter) this.presenter;
                String str4 = (String) this.firstValue;
                List list4 = (List) this.secondValue;
                StoreDetailRevampFragmentView storeDetailRevampFragmentView = (StoreDetailRevampFragmentView) mvpView;
                // As in the revamp branch, login state is captured before the online check.
                boolean isLoggedIn2 = Util.isLoggedIn();
                if (storeDetailRevampFragmentView.isOnline()) {
                    storeDetailRevampFragmentView.hideProgress();
                    single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(storeDetailRevampFragmentPresenter.createContextSingle(), new StoreDetailRxAdapter(new StoreDetailFetchFunction(storeDetailRevampFragmentPresenter, this.storeId, str4, list4, this.withProgress, 3), 3)));
                    if (single != null) {
                        // StoreDetailRxAdapter variants 4 and 5 wrap the success updater, which
                        // carries the login state, and the error consumer.
                        consumerSingleObserver = new ConsumerSingleObserver<>(new StoreDetailRxAdapter(new StoreDetailViewUpdater(storeDetailRevampFragmentView, isLoggedIn2, 0), 4), new StoreDetailRxAdapter(new StoreDetailResultConsumer(storeDetailRevampFragmentView, 4), 5));
                        single.subscribe(consumerSingleObserver);
                        CompositeDisposable compositeDisposable6 = storeDetailRevampFragmentPresenter.disposables;
                        if (compositeDisposable6 != null) {
                            compositeDisposable6.add(consumerSingleObserver);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Takes the progress flag first and two Integer values, which land in the same Object fields
     * that run casts to String and List.
     */
    public StoreDetailViewAction(boolean withProgress, BasePresenter presenter, Integer storeId, Integer firstValue, Integer secondValue, int index) {
        this.index = index;
        this.withProgress = withProgress;
        this.presenter = presenter;
        this.storeId = storeId;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
