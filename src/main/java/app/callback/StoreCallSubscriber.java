/*
 * Bridges a single store API call into a caller's SingleEmitter. On subscribe it asks the
 * repository's api for either a vendor's favourite products or its timing, depending on kind, and
 * applies schedulers. It then subscribes a ConsumerSingleObserver whose success and error
 * consumers wrap callbacks bound to the same emitter. The observer is registered in the shared
 * CompositeDisposable, so disposing that composite cancels the pending request. All inputs are
 * fixed at construction, so one instance always makes the same kind of request with the same
 * arguments.
 */
package app.callback;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.StoreRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class StoreCallSubscriber implements SingleOnSubscribe {

    public final int                      kind; // 0=getFavouriteProduct, else getVendorTiming
    public final StoreRepository repository;
    public final String                   sessionToken;
    public final String                   vendorId;
    public final CompositeDisposable      disposables;

    public StoreCallSubscriber(StoreRepository repository,
                               String sessionToken,
                               String vendorId,
                               CompositeDisposable disposables,
                               int kind) {
        this.kind         = kind;
        this.repository   = repository;
        this.sessionToken = sessionToken;
        this.vendorId     = vendorId;
        this.disposables  = disposables;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Any kind other than 0 falls to the timing branch, so for example kind 7 requests vendor
        // timing.
        switch (kind) {

            case 0: { // getFavouriteProduct
                StoreRepository repo = repository;
                PrivomexApiInterface api = repo.api;
                // A null api passes null to applySchedulers; when the resulting Single is null the
                // block below is skipped and this method never signals the emitter.
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.getFavouriteProduct(sessionToken, vendorId) : null);
                if (single != null) {
                    // Mapper kind 1 selects StoreResponseMapper's default branch, which emits the
                    // body on a 2xx with content and otherwise an error.
                    StoreResponseMapper responseMapper = new StoreResponseMapper(emitter, repo, 1);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(responseMapper, 6);
                    EmitterCallback errorCallback = new EmitterCallback(emitter, 25);
                    ConsumerAdapter onError = new ConsumerAdapter(errorCallback, 29);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disp = disposables;
                    if (disp != null) {
                        // Tracking the observer lets the owner dispose the in-flight call by
                        // clearing the composite; when disposables is null the call runs
                        // untracked.
                        disp.add(observer);
                    }
                }
                break;
            }

            default: { // getVendorTiming
                BaseRepository repo = repository;
                PrivomexApiInterface api = repo.api;
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.getVendorTiming(sessionToken, vendorId) : null);
                if (single != null) {
                    // The timing response goes to an EmitterCallback bound to the emitter and
                    // repository rather than to StoreResponseMapper.
                    EmitterCallback responseCallback = new EmitterCallback(emitter, repo, 21);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(responseCallback, 2);
                    EmitterCallback errorCallback = new EmitterCallback(emitter, 22);
                    ConsumerAdapter onError = new ConsumerAdapter(errorCallback, 3);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    CompositeDisposable disp = disposables;
                    if (disp != null) {
                        disp.add(observer);
                    }
                }
                break;
            }
        }
    }
}
