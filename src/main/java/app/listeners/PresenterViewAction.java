/*
 * Runs against an attached view to start one presenter request and deliver its outcome back to
 * that view. For either presenter type it hides progress and flat-maps the presenter's context
 * Single into a follow-up request. It passes the chain through ExtensionsKt.prepareSingle and
 * subscribes a ConsumerSingleObserver whose success handler carries the stored flag. It then
 * registers that observer in the presenter's disposables.
 */
package app.listeners;

import R.ListenerAdapter;

import app.callbacks.LambdaDispatcher;

import com.app.foodmandu.feature.bottomNav.home.HomePresenter;
import com.app.foodmandu.feature.bottomNav.home.HomeView;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNotePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.google.android.gms.maps.GoogleMap;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import app.home.HomeTokenMapper;
import app.home.HomeViewCallback;
import app.home.RxCallbackAdapter;

/**
 * {@link MvpBasePresenter.ViewAction} that captures a presenter and a boolean flag, builds a
 * {@link Single} from the presenter and subscribes the view's success and error callbacks to it,
 * keeping the subscription in the presenter's disposables.
 *
 * kind 0 -> DeleteAccountImportantNotePresenter / DeleteAccountImportantNoteView
 * otherwise -> HomePresenter / HomeView
 */
public final class PresenterViewAction implements MvpBasePresenter.ViewAction {
    public final int kind;
    /**
     * Held as Object and cast in run to DeleteAccountImportantNotePresenter for kind 0 and to
     * HomePresenter otherwise, so a presenter of the wrong class throws ClassCastException.
     */
    public final Object presenter;
    /**
     * Not read until a success arrives; it is handed to ViewUpdateAction together with the view,
     * so the flag reaches the view's success update.
     */
    public final boolean flag;

    public PresenterViewAction(int kind, Object presenter, boolean flag) {
        this.kind = kind;
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void run(Object mvpView) {
        switch (kind) {
            case 0: {
                DeleteAccountImportantNotePresenter presenter = (DeleteAccountImportantNotePresenter) this.presenter;
                DeleteAccountImportantNoteView deleteAccountImportantNoteView = (DeleteAccountImportantNoteView) mvpView;
                deleteAccountImportantNoteView.hideProgress();
                // The follow-up request built by LambdaDispatcher starts only after
                // createContextSingle emits, because SingleFlatMap subscribes to the mapped Single
                // on that emission; if the context Single fails, the mapper is never called and
                // the error goes straight to the error handler.
                Single single = ExtensionsKt.prepareSingle(new SingleFlatMap(presenter.createContextSingle(), new ListenerAdapter(new LambdaDispatcher(presenter, 18), 8)));
                // A null result from prepareSingle ends the action with nothing subscribed and no
                // callback on the view.
                if (!(single == null)) {
                    ConsumerSingleObserver observer = new ConsumerSingleObserver(new ListenerAdapter(new ViewUpdateAction(deleteAccountImportantNoteView, this.flag, 0), 9), new ListenerAdapter(new LambdaDispatcher(deleteAccountImportantNoteView, 19), 10));
                    single.subscribe(observer);
                    CompositeDisposable compositeDisposable = presenter.disposables;
                    // When the presenter has no disposables container, the subscription still runs
                    // but is not added to any container.
                    if (compositeDisposable != null) {
                        compositeDisposable.add(observer);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                HomePresenter homePresenter = (HomePresenter) this.presenter;
                HomeView homeView = (HomeView) mvpView;
                homeView.hideProgress();
                // Same chain as the delete-account branch, with HomeTokenMapper producing the
                // follow-up Single and RxCallbackAdapter wrapping each function.
                Single single2 = ExtensionsKt.prepareSingle(new SingleFlatMap(homePresenter.createContextSingle(), new RxCallbackAdapter(new HomeTokenMapper(homePresenter, 0), 3)));
                if (!(single2 == null)) {
                    // Success goes to ViewUpdateAction with the stored flag and errors go to
                    // HomeViewCallback, both bound to this homeView.
                    ConsumerSingleObserver observer2 = new ConsumerSingleObserver(new RxCallbackAdapter(new ViewUpdateAction(homeView, this.flag, 8), 4), new RxCallbackAdapter(new HomeViewCallback(homeView, 5), 5));
                    single2.subscribe(observer2);
                    CompositeDisposable compositeDisposable2 = homePresenter.disposables;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(observer2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
