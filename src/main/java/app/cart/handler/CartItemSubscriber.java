/*
 * Starts one cart request when something subscribes to a Single built from it, and sends the
 * result back through that subscriber's emitter. The mode picks the request. Mode 0 calls
 * deleteCartItem with the item id, the quantity and the string "DELETE". Any other value calls
 * getCartDetail with the same id and quantity. On both paths, success goes to a CartResultHandler
 * that holds the repository, and failure goes to one without it; each is wrapped in a
 * FunctionConsumer. The resulting observer is registered with the optional CompositeDisposable.
 */
package app.cart.handler;


import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

/**
 * Based on mode:
 *   0 → deletes a cart item
 *   other → loads the cart detail
 */
public final class CartItemSubscriber implements SingleOnSubscribe {
    /**
     * Read only in subscribe. Only 0 gets its own branch, and every other value loads the cart
     * detail.
     */
    public final int mode;
    public final ShoppingCartRepository repository;
    public final String cartItemId;
    public final Integer quantity;
    public final CompositeDisposable disposables;

    public CartItemSubscriber(ShoppingCartRepository repository, String cartItemId,
                           Integer quantity, CompositeDisposable disposables, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.cartItemId = cartItemId;
        this.quantity = quantity;
        this.disposables = disposables;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (mode) {
            case 0: {
                ShoppingCartRepository repo = repository;
                // httpApi may be null. In that case toSingle receives null, and the null check
                // below decides whether any request runs.
                PrivomexApiInterface api = repo.httpApi;
                Single networkCall = ExtensionsKt.toSingle(
                    api != null ?
                        api.deleteCartItem(cartItemId, quantity, "DELETE") : null);

                // When toSingle yields null, nothing is subscribed and this method sends no signal
                // to the emitter.
                if (networkCall != null) {
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                        new FunctionConsumer(new CartResultHandler(emitter, repo, 5), 12),
                        new FunctionConsumer(new CartResultHandler(emitter, 0), 7)
                    );
                    networkCall.subscribe(observer);

                    // The observer is added after subscribing, so disposing or clearing the
                    // composite also disposes this in-flight request. With a null composite it
                    // cannot be cancelled from here.
                    if (disposables != null) {
                        disposables.add(observer);
                    }
                }
                break;
            }
            default: {
                ShoppingCartRepository repo = repository;
                PrivomexApiInterface api = repo.httpApi;
                Single networkCall = ExtensionsKt.toSingle(
                    api != null ?
                        api.getCartDetail(cartItemId, quantity) : null);

                if (networkCall != null) {
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                        new FunctionConsumer(new CartResultHandler(emitter, repo, 11), 6),
                        new FunctionConsumer(new CartResultHandler(emitter, 0), 7)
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
