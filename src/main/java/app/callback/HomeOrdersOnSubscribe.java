/*
 * Starts one of two API requests when a Single is subscribed and relays the outcome to that
 * Single's emitter. Kind 0 fetches the active order list for userId, and any other value fetches
 * the shake pre-result. The request Single passes through ExtensionsKt.applySchedulers and is
 * observed by a ConsumerSingleObserver whose two consumers are DispatchingCallback wrappers around
 * HomeResponseHandler or ErrorHandler. The observer is then added to the caller's
 * CompositeDisposable, so disposing that composite cancels the request.
 */
package app.callback;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class HomeOrdersOnSubscribe implements SingleOnSubscribe {
    /**
     * Owned by the caller and may be null; a null composite leaves the request untracked, so it
     * cannot be cancelled through it.
     */
    public final CompositeDisposable disposables;
    public final int kind;
    public final HomeRepository repository;
    public final String userId;

    public HomeOrdersOnSubscribe(HomeRepository homeRepository, String userId, CompositeDisposable compositeDisposable, int kind) {
        this.kind = kind;
        this.repository = homeRepository;
        this.userId = userId;
        this.disposables = compositeDisposable;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        switch (this.kind) {
            case 0: {
                HomeRepository homeRepository = this.repository;
                PrivomexApiInterface api = homeRepository.httpApi;
                // If httpApi is null, applySchedulers receives null; when it returns null nothing
                // is subscribed, and this method never signals the emitter, so the Single stays
                // pending.
                Single single = ExtensionsKt.applySchedulers(api != null ? api.getActiveOrderList(this.userId) : null);
                if (single != null) {
                    // Successes go to HomeResponseHandler, and failures go to ErrorHandler kind 6,
                    // which hides messages other than undeliverable ones behind "Please try
                    // again.".
                    HomeResponseHandler homeResponseHandler = new HomeResponseHandler(singleEmitter, homeRepository, 1);
                    DispatchingCallback dispatchingCallback = new DispatchingCallback(homeResponseHandler, 2);
                    ErrorHandler errorHandler = new ErrorHandler(singleEmitter, 6);
                    DispatchingCallback errorCallback = new DispatchingCallback(errorHandler, 3);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(dispatchingCallback, errorCallback);
                    single.subscribe(observer);
                    CompositeDisposable compositeDisposable = this.disposables;
                    if (compositeDisposable != null) {
                        // The observer is added only after subscribe; if the composite was already
                        // disposed, add disposes the observer at once.
                        compositeDisposable.add(observer);
                    }
                }
                break;
            }
            default: {
                PrivomexApiInterface api = this.repository.httpApi;
                Single single = ExtensionsKt.applySchedulers(api != null ? api.getShakePreResult(this.userId) : null);
                if (single != null) {
                    // ErrorHandler kind 7 serves as the success consumer because it expects a
                    // Response: a 2xx emits the body, and other statuses emit a LogText message.
                    // Kind 8 handles failures.
                    ErrorHandler errorHandler2 = new ErrorHandler(singleEmitter, 7);
                    DispatchingCallback dispatchingCallback2 = new DispatchingCallback(errorHandler2, 4);
                    ErrorHandler errorHandler3 = new ErrorHandler(singleEmitter, 8);
                    DispatchingCallback errorCallback2 = new DispatchingCallback(errorHandler3, 5);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(dispatchingCallback2, errorCallback2);
                    single.subscribe(observer);
                    CompositeDisposable compositeDisposable2 = this.disposables;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(observer);
                    }
                }
                break;
            }
        }
    }
}
