/*
 * Runs one payment request when a Single built on this source is subscribed. kind chooses which
 * endpoint of the repository's httpApi receives the same phone, amount and fee. Each branch
 * follows one pattern. It builds the call, applies ExtensionsKt.applySchedulers and subscribes a
 * ConsumerSingleObserver, whose success side wraps CartResponseHandler and whose failure side
 * wraps ErrorEmitter. It then registers that observer with the CompositeDisposable. The result
 * reaches the subscriber only through the emitter captured in those two wrappers.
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

public final class PaymentSubscriber implements SingleOnSubscribe {
    /**
     * Values 0 to 4 pick specific endpoints. Anything else, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final CartConfirmRepository repository;
    public final String phone;
    /**
     * The boxed amount and fee are passed to the API call as they are, and nulls are not checked
     * here.
     */
    public final Integer amount;
    public final Double fee;
    public final CompositeDisposable disposable;

    public PaymentSubscriber(CartConfirmRepository cartConfirmRepository, String phone, Integer amount, Double fee, CompositeDisposable compositeDisposable, int kind) {
        this.kind = kind;
        this.repository = cartConfirmRepository;
        this.phone = phone;
        this.amount = amount;
        this.fee = fee;
        this.disposable = compositeDisposable;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        // Fields are read into locals once, so every branch sees the same values.
        CartConfirmRepository cartConfirmRepository = this.repository;
        String phone = this.phone;
        Double fee = this.fee;
        Integer amount = this.amount;
        // kind maps to a CartResponseHandler index as follows: 0 to 1, 1 to 4, 2 to 2, 3 to 7, 4
        // to 3 and default to 5. All of these land in the handler's shared branch, so every kind
        // ends in CommonUtils.emitResponseBody on success. Switching an index to 0 or 6 would make
        // the handler cast the body to a List or a GetCartTotalsResponse instead.
        switch (this.kind) {
            case 0:
                PrivomexApiInterface privomexApiInterface = cartConfirmRepository.httpApi;
                // A null httpApi passes null into applySchedulers. If no Single results, the
                // branch ends without calling the emitter, and the subscriber gets no signal.
                Single single = ExtensionsKt.applySchedulers(privomexApiInterface == null ? null : privomexApiInterface.getIMEPay(phone, amount, fee));
                if (single != null) {
                    ConsumerSingleObserver consumerSingleObserver = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 1), 15), new AppInfoMapper(new ErrorEmitter(singleEmitter, 4), 16));
                    // The request is subscribed before it is registered. With a null disposable it
                    // still runs, but it cannot be disposed through the composite.
                    single.subscribe(consumerSingleObserver);
                    CompositeDisposable compositeDisposable = this.disposable;
                    if (compositeDisposable != null) {
                        compositeDisposable.add(consumerSingleObserver);
                    }
                    // This break only ends the path where a Single existed; the outer break covers
                    // the null case, and both leave the switch.
                    break;
                }
                break;
            case 1:
                PrivomexApiInterface privomexApiInterface2 = cartConfirmRepository.httpApi;
                Single single2 = ExtensionsKt.applySchedulers(privomexApiInterface2 == null ? null : privomexApiInterface2.getCyberSource(phone, amount, fee));
                if (single2 != null) {
                    // Each branch passes its own handler index and two wrapper numbers; here they
                    // are 4, 21 and 22.
                    ConsumerSingleObserver consumerSingleObserver2 = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 4), 21), new AppInfoMapper(new ErrorEmitter(singleEmitter, 7), 22));
                    single2.subscribe(consumerSingleObserver2);
                    CompositeDisposable compositeDisposable2 = this.disposable;
                    if (compositeDisposable2 != null) {
                        compositeDisposable2.add(consumerSingleObserver2);
                    }
                    break;
                }
                break;
            case 2:
                PrivomexApiInterface privomexApiInterface3 = cartConfirmRepository.httpApi;
                Single single3 = ExtensionsKt.applySchedulers(privomexApiInterface3 == null ? null : privomexApiInterface3.getNabilPay(phone, amount, fee));
                if (single3 != null) {
                    ConsumerSingleObserver consumerSingleObserver3 = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 2), 17), new AppInfoMapper(new ErrorEmitter(singleEmitter, 5), 18));
                    single3.subscribe(consumerSingleObserver3);
                    CompositeDisposable compositeDisposable3 = this.disposable;
                    if (compositeDisposable3 != null) {
                        compositeDisposable3.add(consumerSingleObserver3);
                    }
                    break;
                }
                break;
            case 3:
                PrivomexApiInterface privomexApiInterface4 = cartConfirmRepository.httpApi;
                // Unlike the other endpoints, this call takes a fixed fourth string argument.
                Single single4 = ExtensionsKt.applySchedulers(privomexApiInterface4 == null ? null : privomexApiInterface4.getEsewa(phone, amount, fee, "ESEWA_SECRET_PLACEHOLDER"));
                if (single4 != null) {
                    ConsumerSingleObserver consumerSingleObserver4 = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 7), 25), new AppInfoMapper(new ErrorEmitter(singleEmitter, 9), 26));
                    single4.subscribe(consumerSingleObserver4);
                    CompositeDisposable compositeDisposable4 = this.disposable;
                    if (compositeDisposable4 != null) {
                        compositeDisposable4.add(consumerSingleObserver4);
                    }
                    break;
                }
                break;
            case 4:
                PrivomexApiInterface privomexApiInterface5 = cartConfirmRepository.httpApi;
                Single single5 = ExtensionsKt.applySchedulers(privomexApiInterface5 == null ? null : privomexApiInterface5.getConnectIps(phone, amount, fee));
                if (single5 != null) {
                    ConsumerSingleObserver consumerSingleObserver5 = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 3), 19), new AppInfoMapper(new ErrorEmitter(singleEmitter, 6), 20));
                    single5.subscribe(consumerSingleObserver5);
                    CompositeDisposable compositeDisposable5 = this.disposable;
                    if (compositeDisposable5 != null) {
                        compositeDisposable5.add(consumerSingleObserver5);
                    }
                    break;
                }
                break;
            // Every kind outside 0 to 4 lands here, so a mistyped kind calls this endpoint instead
            // of failing.
            default:
                PrivomexApiInterface privomexApiInterface6 = cartConfirmRepository.httpApi;
                Single single6 = ExtensionsKt.applySchedulers(privomexApiInterface6 == null ? null : privomexApiInterface6.getFonePay(phone, amount, fee));
                if (single6 != null) {
                    ConsumerSingleObserver consumerSingleObserver6 = new ConsumerSingleObserver(new AppInfoMapper(new CartResponseHandler(singleEmitter, cartConfirmRepository, 5), 23), new AppInfoMapper(new ErrorEmitter(singleEmitter, 8), 24));
                    single6.subscribe(consumerSingleObserver6);
                    CompositeDisposable compositeDisposable6 = this.disposable;
                    if (compositeDisposable6 != null) {
                        compositeDisposable6.add(consumerSingleObserver6);
                    }
                    break;
                }
                break;
        }
    }
}
