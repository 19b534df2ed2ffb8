/*
 * Starts one restaurant API call when an RxJava Single is subscribed and routes its result back to
 * the same emitter. Mode 0 calls makeVendorFavouriteUnFavourite and any other value calls
 * getFoodMenu, both with vendorId, userId and token. The call's Single goes through
 * ExtensionsKt.prepareSingle and is subscribed with a ConsumerSingleObserver. That observer's
 * success side wraps a RestaurantResponseHandler and its error side wraps an EmitterErrorAdapter.
 * The observer is then added to the shared CompositeDisposable, which lets its owner dispose it.
 */
package app.callback;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.repository.RestaurantRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

@SuppressWarnings("DuplicatedCode")
public final class RestaurantSubscriber implements SingleOnSubscribe<Object> {

    public final RestaurantRepository repository;
    public final String vendorId;
    public final String userId;
    public final String token;
    public final CompositeDisposable disposables;
    public final int mode;


    public RestaurantSubscriber(RestaurantRepository repository, String vendorId, String userId,
                                String token, CompositeDisposable disposables, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.vendorId = vendorId;
        this.userId = userId;
        this.token = token;
        this.disposables = disposables;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> e) {
        switch (mode) {
            case 0: {
                PrivomexApiInterface api = repository.httpApi;
                // With no httpApi, null is passed to prepareSingle. When its result is null, no
                // request is subscribed and nothing is signalled on e from this method.
                Single d = ExtensionsKt.prepareSingle(api != null
                        ? api.makeVendorFavouriteUnFavourite(vendorId, userId, token) : null);
                if (d != null) {
                    ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(
                            new ConsumerAdapter(new RestaurantResponseHandler(e, repository, 4), 25),
                            new ConsumerAdapter(new EmitterErrorAdapter(e, 19), 26));
                    d.subscribe(disposable);
                    // Once added, the running call can be disposed through the shared set; with a
                    // null set the call runs untracked.
                    if (disposables != null) {
                        disposables.add(disposable);
                    }
                }
                break;
            }
            default: {
                PrivomexApiInterface api = repository.httpApi;
                Single d = ExtensionsKt.prepareSingle(api != null
                        ? api.getFoodMenu(vendorId, userId, token) : null);
                if (d != null) {
                    ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(
                            new ConsumerAdapter(new RestaurantResponseHandler(e, repository, 0), 17),
                            new ConsumerAdapter(new EmitterErrorAdapter(e, 15), 18));
                    d.subscribe(disposable);
                    if (disposables != null) {
                        disposables.add(disposable);
                    }
                }
                break;
            }
        }
    }
}
