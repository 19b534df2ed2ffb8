/*
 * A ViewAction with three variants. Each one builds a Single from a SingleCreate source, applies
 * the shared schedulers, subscribes a ConsumerSingleObserver and registers it with the presenter's
 * disposables. Kinds 0 and 1 take their source from the interactor's HomeRepository through
 * CreateSources; any other kind uses a MultiplexedListener that is not given the repository. Kinds
 * 0 and 1 send errors to KoinModuleLambda handlers, which are built without the view; the default
 * kind sends both outcomes to HomeViewCallback instances that hold the view.
 */
package app.home;

import com.app.foodmandu.feature.bottomNav.home.HomePresenter;
import com.app.foodmandu.feature.bottomNav.home.HomeView;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import app.callback.CreateSources;
import app.callbacks.MultiplexedListener;
import app.callbacks9.KoinModuleLambda;
import app.callbacks10.CallbackAdapter;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

public final class HomePresenterViewAction implements MvpBasePresenter.ViewAction {

    public final int kind;

    public final HomePresenter presenter;

    public HomePresenterViewAction(HomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run(Object view) {
        int kind = this.kind;
        final HomeView homeView = (HomeView) view;
        switch (kind) {
            case 0: {
                HomePresenter presenter = this.presenter;

                // The repository is looked up each time the action runs, not when the action is
                // constructed.
                HomeRepository repository = presenter.getInteractor().getHomeRepository();
                CreateSources source = new CreateSources(repository, 0);
                // SingleCreate calls its source once per subscription, so the repository work
                // starts only at the subscribe call below and runs on the schedulers that were
                // applied.
                Single single = ExtensionsKt.applySchedulers(new SingleCreate<>(source));
                if (single != null) {
                    HomeViewCallback viewCallback = new HomeViewCallback(homeView, 4);
                    CallbackAdapter successCallback = new CallbackAdapter(viewCallback, 28);
                    KoinModuleLambda errorLambda = new KoinModuleLambda(14);
                    CallbackAdapter errorCallback = new CallbackAdapter(errorLambda, 29);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successCallback, errorCallback);
                    single.subscribe(observer);
                    // If disposables is null the observer is left untracked, and the request
                    // continues even after the presenter is torn down.
                    CompositeDisposable disposable = presenter.disposables;
                    if (disposable != null) {
                        disposable.add(observer);
                    }
                }
                return;
            }
            case 1: {
                HomePresenter presenter2 = this.presenter;

                HomeRepository repository2 = presenter2.getInteractor().getHomeRepository();
                CreateSources source = new CreateSources(repository2, 1);
                Single single = ExtensionsKt.applySchedulers(new SingleCreate<>(source));
                if (single != null) {
                    HomeViewCallback viewCallback = new HomeViewCallback(homeView, 6);
                    // Kind 1 wraps its consumers in RxCallbackAdapter where kind 0 uses
                    // CallbackAdapter; either way they become the observer's success and error
                    // consumers.
                    RxCallbackAdapter consumer = new RxCallbackAdapter(viewCallback, 6);
                    KoinModuleLambda errorLambda = new KoinModuleLambda(17);
                    RxCallbackAdapter errorConsumer = new RxCallbackAdapter(errorLambda, 7);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(consumer, errorConsumer);
                    single.subscribe(observer);
                    CompositeDisposable disposable1 = presenter2.disposables;
                    if (disposable1 != null) {
                        disposable1.add(observer);
                    }
                }
                return;
            }
            default: {
                HomePresenter presenter3 = this.presenter;
                // This source takes no repository, so the presenter is used here only for its
                // disposables.
                MultiplexedListener source = new MultiplexedListener(6);
                Single one = ExtensionsKt.applySchedulers(new SingleCreate<>(source));
                if (one != null) {
                    HomeViewCallback successViewCallback = new HomeViewCallback(homeView, 2);
                    CallbackAdapter consumer3 = new CallbackAdapter(successViewCallback, 26);
                    // Unlike kinds 0 and 1, errors here are delivered to the view through their
                    // own HomeViewCallback.
                    HomeViewCallback errorViewCallback = new HomeViewCallback(homeView, 3);
                    CallbackAdapter errorConsumer3 = new CallbackAdapter(errorViewCallback, 27);
                    ConsumerSingleObserver observer2 = new ConsumerSingleObserver<>(consumer3, errorConsumer3);
                    one.subscribe(observer2);
                    CompositeDisposable disposablenew = presenter3.disposables;
                    if (disposablenew != null) {
                        // Tracked the same way as the other kinds, so clearing the presenter's
                        // disposables cancels this request as well.
                        disposablenew.add(observer2);
                    }
                }
                return;
            }
        }
    }
}
