/*
 * A ViewAction run against a HomeView. Both kinds start from the presenter's token Single, flatMap
 * it through a HomeTokenMapper wrapped in an RxCallbackAdapter, apply the shared schedulers and
 * subscribe with a success consumer and an error consumer. Kind 0 sends success to a
 * HomeViewCallback on the view; any other kind sends it to an AppInfoHandler built with the
 * context, presenter and view. The observer is added to the presenter's CompositeDisposable, so
 * disposing that composite cancels the pending chain.
 */
package app.home;

import android.content.Context;

import com.app.foodmandu.feature.bottomNav.home.HomePresenter;
import com.app.foodmandu.feature.bottomNav.home.HomeView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.callbacks.AppInfoHandler;
import app.callbacks10.CallbackAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

public final class HomePresenterFlatMapAction implements MvpBasePresenter.ViewAction {

    public final int kind;

    public final HomePresenter presenter;

    /**
     * Only the non-zero kind reads the context, to build its success handler.
     */
    public final Context context;

    public HomePresenterFlatMapAction(HomePresenter presenter, Context context, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void run(Object view) {
        int kind = this.kind;
        final HomeView homeView = (HomeView) view;
        switch (kind) {
            case 0: {
                HomePresenter presenter = this.presenter;
                SingleCreate singleCreate2 = presenter.createTokenSingle();

                HomeTokenMapper homeTokenMapper = new HomeTokenMapper(presenter, 2);
                RxCallbackAdapter mapper = new RxCallbackAdapter(homeTokenMapper, 11);

                // Because of the flatMap, the mapper runs only after the token Single succeeds; a
                // token error skips it and reaches the error consumer directly.
                Single apply = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate2, mapper));
                // Nothing is subscribed if applySchedulers yields null.
                if (apply != null) {
                    HomeViewCallback premiumConsumer = new HomeViewCallback(homeView, 7);
                    RxCallbackAdapter premiumCallback = new RxCallbackAdapter(premiumConsumer, 12);
                    HomeViewCallback errorconsumer = new HomeViewCallback(homeView, 0);
                    RxCallbackAdapter errorCallback = new RxCallbackAdapter(errorconsumer, 13);

                    // ConsumerSingleObserver calls exactly one of its two consumers, once,
                    // depending on whether the Single succeeds or fails.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(premiumCallback, errorCallback);

                    apply.subscribe(observer);

                    // The subscription starts before it is tracked; if disposables is null the
                    // request still runs to completion but cannot be cancelled through the
                    // presenter.
                    CompositeDisposable disposable = presenter.disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }
            default: {
                HomePresenter presenter = this.presenter;
                SingleCreate singleCreate = presenter.createTokenSingle();

                HomeTokenMapper homeTokenMapper = new HomeTokenMapper(presenter, 3);
                RxCallbackAdapter mapper = new RxCallbackAdapter(homeTokenMapper, 14);

                Single apply = ExtensionsKt.applySchedulers(new SingleFlatMap<>(singleCreate, mapper));
                if (apply != null) {
                    // Unlike kind 0, the success handler here also needs the context and
                    // presenter, not just the view.
                    AppInfoHandler appInfoHandler = new AppInfoHandler(context, 26, presenter, homeView);
                    CallbackAdapter successCallback = new CallbackAdapter(appInfoHandler, 21);
                    // Errors go to the same kind of HomeViewCallback as in kind 0, but wrapped in
                    // a CallbackAdapter instead of an RxCallbackAdapter.
                    HomeViewCallback errorViewCallback = new HomeViewCallback(homeView, 0);
                    CallbackAdapter errorCallback = new CallbackAdapter(errorViewCallback, 22);

                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successCallback, errorCallback);

                    apply.subscribe(observer);

                    CompositeDisposable disposable = presenter.disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }
        }
    }
}
