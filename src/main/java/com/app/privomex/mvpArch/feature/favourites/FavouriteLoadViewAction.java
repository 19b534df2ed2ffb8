/*
 * Builds and subscribes an RxJava request chain for a view when the presenter runs this action.
 * The presenter's context single is flat-mapped through a TokenSingleFactory built from the stored
 * page, page size, refresh flag and coordinates, then schedulers are applied. An observer sends
 * success to an ActionDispatcher bound to the view and sends failure to a ResultMapper. The
 * observer then joins the presenter's disposables, so it is disposed with that presenter's other
 * subscriptions.
 */
package com.app.foodmandu.mvpArch.feature.favourites;

import app.callbacks4.ResultMapper;

import app.callbacks8.DispatchingCallback;

import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * View action that loads the favourites through the presenter and hands the result to the view.
 */
public final class FavouriteLoadViewAction implements MvpBasePresenter.ViewAction {

    public final FavouritePresenter presenter;
    /**
     * These boxed values can be null; they go to the request factory unchanged.
     */
    public final Integer page;
    public final Integer pageSize;
    public final boolean refresh;
    public final Double latitude;
    public final Double longitude;


    public FavouriteLoadViewAction(FavouritePresenter presenter, Integer page, Integer pageSize, boolean refresh, Double latitude, Double longitude) {
        this.presenter = presenter;
        this.page = page;
        this.pageSize = pageSize;
        this.refresh = refresh;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void run(Object view) {
        // The presenter must run this action against a FavouriteView, or this cast throws
        // ClassCastException.
        FavouriteView favouriteView = (FavouriteView) view;
        FavouritePresenter presenter = this.presenter;
        SingleCreate contextSingle = presenter.createContextSingle();
        TokenSingleFactory factory = new TokenSingleFactory(presenter, page, pageSize, refresh, latitude, longitude);
        DispatchingCallback dispatchingCallback = new DispatchingCallback(factory, 14);
        SingleFlatMap flatMapped = new SingleFlatMap(contextSingle, dispatchingCallback);
        Single baseSingle = ExtensionsKt.applySchedulers(flatMapped);
        // A null result from applySchedulers ends the action without subscribing, so neither
        // callback runs.
        if (baseSingle == null) {
            return;
        }
        ActionDispatcher dispatcher = new ActionDispatcher(favouriteView, 2);
        DispatchingCallback successCallback = new DispatchingCallback(
                dispatcher,
                15
        );
        ResultMapper resultMapper = new ResultMapper(18);
        DispatchingCallback failureCallback = new DispatchingCallback(
                resultMapper,
                16
        );
        io.reactivex.internal.observers.ConsumerSingleObserver observer = new io.reactivex.internal.observers.ConsumerSingleObserver(successCallback, failureCallback);
        baseSingle.subscribe(observer);
        // When the presenter has no disposable container, the subscription still runs but nothing
        // disposes it with the presenter.
        CompositeDisposable disposables = presenter.disposables;
        if (disposables != null)
            disposables.add(observer);
    }
}
