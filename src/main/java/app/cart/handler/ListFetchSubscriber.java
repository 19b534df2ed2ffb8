/*
 * Issues one paged list request when a Single built on this object is subscribed: the favourites
 * list or the order history, depending on which constructor created it. Each constructor fixes the
 * mode and stores its filter and range arguments in Object fields. subscribe casts them back to
 * the types that constructor accepted before calling httpApi. The resulting Single is observed
 * through two CallbackDispatcher callbacks that share the emitter, and the observer is added to
 * the caller's CompositeDisposable when one was given.
 */
package app.cart.handler;

import app.callback.ErrorEmitter;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.FavouriteRepository;
import com.app.foodmandu.mvpArch.feature.repository.OrderHistoryRepository;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Based on mode:
 *   0 → loads the favourites list
 *   1 → loads the order history
 */
public final class ListFetchSubscriber implements SingleOnSubscribe {
    public final int mode;
    public final BaseRepository repository;
    public final String token;
    public final Integer page;
    public final Integer pageSize;
    /**
     * Declared as Object so both modes can share the field: it holds a Boolean with Double bounds
     * in mode 0 and String values in mode 1. The casts in subscribe depend on this pairing.
     */
    public final Object filter;
    public final Object minValue;
    public final Object maxValue;
    public final CompositeDisposable disposables;

    /**
     * Loads the favourites list (mode 0)
     */
    public ListFetchSubscriber(FavouriteRepository repository, String token,
                               Integer page, Integer pageSize,
                               Boolean filter, Double minValue, Double maxValue,
                               CompositeDisposable disposables) {
        // The mode is fixed here rather than passed in, so the favourites arguments are always
        // read back with the favourites types.
        this.mode = 0;
        this.repository = repository;
        this.token = token;
        this.page = page;
        this.pageSize = pageSize;
        this.filter = filter;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.disposables = disposables;
    }

    /**
     * Loads the order history (mode 1)
     */
    public ListFetchSubscriber(OrderHistoryRepository repository, String token,
                               Integer page, String filter, String minValue, String maxValue,
                               Integer pageSize, CompositeDisposable disposables) {
        // This constructor takes pageSize after the range values, while the favourites constructor
        // takes it right after page.
        this.mode = 1;
        this.repository = repository;
        this.token = token;
        this.page = page;
        this.filter = filter;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.pageSize = pageSize;
        this.disposables = disposables;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Any mode other than 0 takes the order-history branch; only 0 and 1 are ever assigned.
        if (mode == 0) {
            FavouriteRepository repo = (FavouriteRepository) repository;
            Boolean boolFilter = (Boolean) filter;
            Double minVal = (Double) minValue;
            Double maxVal = (Double) maxValue;

            PrivomexApiInterface api = repo.httpApi;
            // A null httpApi passes null to toSingle. If no Single comes back, the branch
            // subscribes nothing and leaves the emitter unsignalled.
            Single networkCall = ExtensionsKt.toSingle(
                api != null ?
                    api.getFavourites(
                        token,
                        page,
                        pageSize,
                        boolFilter,
                        minVal,
                        maxVal
                    ) : null
            );


            if (networkCall != null) {
                // Success and error are routed through CallbackDispatcher with modes 8 and 9,
                // around the result handler and an ErrorEmitter built on the same emitter.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                    new CallbackDispatcher(
                        new emitters.EmitterResultHandler(emitter, repo, 25), 8),
                    new CallbackDispatcher(
                        new ErrorEmitter(emitter, 16), 9)
                );
                networkCall.subscribe(observer);

                if (disposables != null) {
                    disposables.add(observer);
                }
            }

        } else {
            OrderHistoryRepository repo = (OrderHistoryRepository) repository;
            String strFilter = (String) filter;
            String minVal = (String) minValue;
            String maxVal = (String) maxValue;

            PrivomexApiInterface api = repo.httpApi;
            // Order history is requested with a fixed 0 before page and a fixed 20 before
            // pageSize, in the order the API method takes them.
            Single networkCall = ExtensionsKt.toSingle(
                api != null ?
                    api.getOrderHistory(
                        token,
                        0,
                        page,
                        strFilter,
                        minVal,
                        maxVal,
                        20,
                        pageSize
                    ) : null
            );

            if (networkCall != null) {
                // Modes 26 and 27 route the response to OrderHistoryResponseHandler and failures
                // to an ErrorEmitter.
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                    new CallbackDispatcher(
                        new OrderHistoryResponseHandler(emitter, repo, 0), 26
                    ),
                    new CallbackDispatcher(
                        new ErrorEmitter(emitter, 25), 27
                    )
                );
                networkCall.subscribe(observer);

                if (disposables != null) {
                    disposables.add(observer);
                }
            }
        }
    }
}
