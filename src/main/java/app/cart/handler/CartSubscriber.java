/*
 * Starts one network request each time a Single built on this object is subscribed, picking by
 * mode between the shopping cart and the filter options for cartId. The call comes from the
 * repository's httpApi and is wrapped by ExtensionsKt.toSingle. It is observed through two
 * FunctionConsumer callbacks, one for the result and one for the failure, whose handlers share the
 * subscriber's emitter.
 */
package app.cart.handler;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Based on mode:
 *   0 → loads the shopping cart
 *   other → loads the filter options
 */
public final class CartSubscriber implements SingleOnSubscribe {
    /**
     * Read once per subscription: 0 selects the cart call, and any other value selects the
     * filter-option call.
     */
    public final int mode;
    public final ShoppingCartRepository repository;
    public final String cartId;
    public final CompositeDisposable disposables;

    public CartSubscriber(ShoppingCartRepository repository, String cartId,
                           CompositeDisposable disposables, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.cartId = cartId;
        this.disposables = disposables;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (mode) {
            case 0: {
                ShoppingCartRepository repo = repository;
                PrivomexApiInterface api = repo.httpApi;
                // With no httpApi, toSingle receives null instead of a call.
                Single networkCall = ExtensionsKt.toSingle(
                    api != null ?
                        api.getShoppingCart(cartId) : null);

                // When no Single results, nothing is subscribed or registered, and this method
                // returns without signalling the emitter.
                if (networkCall != null) {
                    // Success goes through FunctionConsumer mode 10 and failure through mode 11.
                    // Both modes cast to CartResultHandler, matching the handlers built here, so
                    // changing a mode number also changes the cast that is applied.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                        new FunctionConsumer(new CartResultHandler(repo, emitter, 3), 10),
                        new FunctionConsumer(new CartResultHandler(emitter, 4), 11)
                    );
                    networkCall.subscribe(observer);

                    // Registering after subscribing lets the caller cancel the in-flight request
                    // by disposing its composite; a null composite leaves the observer untracked.
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                break;
            }
            default: {
                BaseRepository repo = repository;
                PrivomexApiInterface api = repo.httpApi;
                Single networkCall = ExtensionsKt.toSingle(
                api != null ?
                api.getFilterOption(cartId) : null);

                if (networkCall != null) {
                    // Here success uses mode 13, which casts to ResponseHandlerLambda, and failure
                    // uses mode 14, which casts to CartResultHandler.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                        new FunctionConsumer(new ResponseHandlerLambda(emitter, repo, 1), 13),
                        new FunctionConsumer(new CartResultHandler(emitter, 6), 14)
                    );
                    networkCall.subscribe(observer);

                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                break;
            }
        }
    }
}
