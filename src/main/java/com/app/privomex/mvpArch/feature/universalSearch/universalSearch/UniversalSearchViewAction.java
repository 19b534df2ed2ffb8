/*
 * Runs one universal search request when the presenter has a view to give it. It chains the
 * presenter's context Single into a search request built from the stored parameters and applies
 * the app's schedulers. It then subscribes handlers that pass results or errors for the same page
 * to the view. The subscription is registered with the presenter's disposables so it can be
 * disposed with the presenter.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch;

import android.content.Context;

import app.callbacks.AppInfoHandler;
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

/**
 * Captures every search parameter at construction so the request can run later, once run receives
 * the view.
 */
public final class UniversalSearchViewAction implements MvpBasePresenter.ViewAction {
    public final Context context;
    public final UniversalSearchPresenter presenter;
    public final String searchText;
    public final Integer page;
    public final String searchType;
    public final String sortOrder;
    public final Integer pageSize;
    public final String filterKey;
    public final Boolean isFiltered;

    public UniversalSearchViewAction(Context context, UniversalSearchPresenter universalSearchPresenter, String searchText, Integer page, String searchType, String sortOrder, Integer pageSize, String filterKey, Boolean isFiltered) {
        this.context = context;
        this.presenter = universalSearchPresenter;
        this.searchText = searchText;
        this.page = page;
        this.searchType = searchType;
        this.sortOrder = sortOrder;
        this.pageSize = pageSize;
        this.filterKey = filterKey;
        this.isFiltered = isFiltered;
    }

    @Override
    public final void run(Object mvpView) {
        UniversalSearchView searchView = (UniversalSearchView) mvpView;
        UniversalSearchPresenter universalSearchPresenter = this.presenter;
        // The search only starts after this Single emits, because the request factory is applied
        // to it through a flat map.
        SingleCreate create = universalSearchPresenter.createContextSingle();
        Integer page = this.page;
        SearchSingleFactory request = new SearchSingleFactory(universalSearchPresenter, searchText, page, searchType, sortOrder, pageSize, filterKey, isFiltered);
        CallbackDispatcher requestMapper = new CallbackDispatcher(request, 12);
        Single single = ExtensionsKt.applySchedulers(new SingleFlatMap(create, requestMapper));
        if (single != null) {
            // The page goes to both the success and error handlers, so each outcome is tied to the
            // page that was requested.
            SearchResultHandler resultHandler = new SearchResultHandler(page, searchView);
            CallbackDispatcher onSuccess = new CallbackDispatcher(resultHandler, 13);
            AppInfoHandler errorHandler = new AppInfoHandler(context, 12, searchView, page);
            CallbackDispatcher onError = new CallbackDispatcher(errorHandler, 14);
            // One observer carries both callbacks and is itself a Disposable, which is why it can
            // be added to the composite below.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disposables = universalSearchPresenter.disposables;
            // If the presenter has no composite, the request still runs, but the presenter cannot
            // dispose it.
            if (disposables != null) {
                disposables.add(observer);
            }
        }
    }
}
