/*
 * Runs one page of a restaurant universal search when subscribed. The stored query and filters,
 * plus a fixed page size, go to the repository's api. The scheduled Single is observed by a
 * ConsumerSingleObserver whose success path maps the list response and whose error path goes to an
 * emitter-bound callback. The observer is added to the shared CompositeDisposable so the search
 * can be cancelled through it.
 */
package app.callback;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

public final class UniversalSearchSubscriber implements SingleOnSubscribe {

    public final UniversalSearchRepository repository;

    public final String query;
    public final String cityId;
    /**
     * Boxed fields may be null and are forwarded unchanged to the api call.
     */
    public final Integer pageNumber;
    public final String sort;
    public final String cuisine;
    public final Integer zoneId;
    public final String tag;
    public final Boolean openOnly;

    public final CompositeDisposable disposables;

    public UniversalSearchSubscriber(UniversalSearchRepository repository,
                                     String query,
                                     String cityId,
                                     Integer pageNumber,
                                     String sort,
                                     String cuisine,
                                     Integer zoneId,
                                     String tag,
                                     Boolean openOnly,
                                     CompositeDisposable disposables) {
        this.repository = repository;
        this.query = query;
        this.cityId = cityId;
        this.pageNumber = pageNumber;
        this.sort      = sort;
        this.cuisine   = cuisine;
        this.zoneId    = zoneId;
        this.tag      = tag;
        this.openOnly = openOnly;
        this.disposables = disposables;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Every request asks for 20 results per page regardless of pageNumber.
        Integer limit = 20;
        UniversalSearchRepository repo = repository;
        PrivomexApiInterface api = repo.api;
        // When api is null or applySchedulers returns null, nothing is subscribed and this method
        // never signals the emitter.
        Single single = ExtensionsKt.applySchedulers(api != null
                ? api.getUniversalSearchRestaurant(query, cityId, pageNumber, limit , sort   ,cuisine,zoneId,tag,openOnly) : null);
        if (single != null) {
            // Mapper kind 1 takes the default branch, so a 2xx with no body is emitted as Kotlin's
            // EmptyList.
            UniversalSearchResponseMapper responseMapper = new UniversalSearchResponseMapper(emitter, repo, 1);
            ConsumerAdapter onSuccess = new ConsumerAdapter(responseMapper, 13);
            EmitterCallback errorCallback = new EmitterCallback(emitter, 29);
            ConsumerAdapter onError = new ConsumerAdapter(errorCallback, 14);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            CompositeDisposable disp = disposables;
            if (disp != null) {
                disp.add(observer);
            }
        }
    }
}
