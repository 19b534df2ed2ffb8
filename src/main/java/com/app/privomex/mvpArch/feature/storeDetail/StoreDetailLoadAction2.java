/*
 * Loads store detail for one store id when Mosby runs this view action against the attached view.
 * If the view reports it is online, it takes the presenter's context Single, flat-maps it through
 * a store-detail callback bound to the store id, applies the scheduler extension, and subscribes
 * with separate success and error handlers bound to the view. The resulting Disposable joins the
 * presenter's shared CompositeDisposable, so it is cleared along with the presenter's other
 * subscriptions.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.mvpArch.feature.preferredLocation.CallbackDispatcher;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class StoreDetailLoadAction2 implements MvpBasePresenter.ViewAction<MvpView> {
    public final StoreDetailPresenter presenter;
    public final String storeId;
    public StoreDetailLoadAction2(StoreDetailPresenter storeDetailPresenter, String str) {
        this.presenter = storeDetailPresenter;
        this.storeId = str;
    }
    @Override
    public final void run(MvpView mvpView) {
        // The cast requires the attached view to be a StoreDetailView; any other MvpView throws
        // ClassCastException.
        StoreDetailView storeDetailView = (StoreDetailView) mvpView;
        // Only load when the view reports a connection
        if(storeDetailView.isOnline()) {
            BasePresenter basePresenter = this.presenter;
            Single single = ExtensionsKt.applySchedulers(basePresenter.createContextSingle().flatMap(new CallbackDispatcher(new StoreDetailCallbacks(basePresenter, this.storeId, 1), 9)));
            if (single != null) {
                Disposable subscribe = single.subscribe(new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 4), 10), new CallbackDispatcher(new StoreDetailViewCallback(storeDetailView, 5), 11));
                CompositeDisposable compositeDisposable = basePresenter.disposables;
                // If the presenter's container is null, the subscription still runs but is not
                // tracked, so it is not disposed with the presenter's other work.
                if (compositeDisposable != null) {
                    compositeDisposable.add(subscribe);
                }
            }
        }
    }
}
