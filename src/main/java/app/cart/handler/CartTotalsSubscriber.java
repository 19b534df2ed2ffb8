/*
 * Starts the cart totals request when a Single built on this source is subscribed, and relays the
 * result to that subscriber's emitter. subscribe calls getCartTotals on the repository's httpApi
 * with the stored cart, amount, promo, note and address fields, then applies
 * ExtensionsKt.applySchedulers. It subscribes an observer whose success side runs
 * CartResponseHandler with index 6 and whose failure side goes through ErrorEmitter. The observer
 * is added to the shared CompositeDisposable, so disposing that composite also disposes this
 * request.
 */
package app.cart.handler;

import app.callback.ErrorEmitter;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;
import com.app.foodmandu.util.extensions.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import mappers.AppInfoMapper;

public final class CartTotalsSubscriber implements SingleOnSubscribe {
    public final CartConfirmRepository repository;
    public final String cartId;
    public final float amount;
    public final String promoCode;
    public final String note;
    public final String city;
    public final int areaId;
    public final String street;
    public final String landmark;
    public final CompositeDisposable disposable;

    public CartTotalsSubscriber(CartConfirmRepository cartConfirmRepository, String cartId, float amount, String promoCode, String note, String city, int areaId, String street, String landmark, CompositeDisposable compositeDisposable) {
        this.repository = cartConfirmRepository;
        this.cartId = cartId;
        this.amount = amount;
        this.promoCode = promoCode;
        this.note = note;
        this.city = city;
        this.areaId = areaId;
        this.street = street;
        this.landmark = landmark;
        this.disposable = compositeDisposable;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        CartConfirmRepository cartConfirmRepository = this.repository;
        PrivomexApiInterface privomexApiInterface = cartConfirmRepository.httpApi;
        // The third and sixth arguments are fixed at 0.0f and an empty string whatever the fields
        // hold. A null httpApi passes null into applySchedulers.
        Single single = ExtensionsKt.applySchedulers(privomexApiInterface == null ? null : privomexApiInterface.getCartTotals(this.cartId, this.amount, 0.0f, this.promoCode, this.note, "", this.city, this.areaId, this.street, this.landmark));
        // When no Single comes back, the method returns without calling the emitter, so the
        // subscriber gets no signal.
        if (single == null) {
            return;
        }
        ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 6), 29), new CartCheckoutSource(new ErrorEmitter(singleEmitter, 11), 0));
        single.subscribe(consumerSingleObserver);
        CompositeDisposable compositeDisposable = this.disposable;
        // With a null disposable the request still runs, but it cannot be disposed through the
        // composite.
        if (compositeDisposable == null) {
            return;
        }
        compositeDisposable.add(consumerSingleObserver);
    }
}
