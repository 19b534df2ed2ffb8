/*
 * Turns repository API calls and one checkout view action into RxJava work that reports back
 * through callbacks. For kinds 0, 1, 3 and the default branch, subscribe casts the stored fields
 * into call arguments, asks the repository's api for a Single, and applies schedulers. It then
 * subscribes an observer whose success and error consumers hold the outer emitter, and registers
 * that observer in a CompositeDisposable. For kind 2, run builds a CheckoutValidate body from the
 * cart details and restaurant, then flat-maps the presenter's context single into a dispatch that
 * reports to the checkout view. Which constructor is used fixes kind, and kind fixes what every
 * generic field holds.
 */
package app.callback;

import android.content.Context;
import android.util.Log;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.RestaurantRepository;
import com.app.foodmandu.model.CartUserDetail;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.checkout.CheckoutValidate;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;
import com.app.foodmandu.mvpArch.feature.repository.NotificationRepository;
import com.app.foodmandu.util.Util;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.io.Serializable;

import emitters.ConsumerWrapper;
import checkout.CheckoutViewCallback;
import callback.RestaurantResponseMapper;
import app.cart.handler.CallbackDispatcher;
import app.cart.handler.CartResponseHandler;
import app.privomex.lambda.DispatchFunction;

import kotlin.text.StringsKt;

/**
 * One class serves two roles: subscribe reads the fields in the repository-call layouts, while run
 * reads them in the kind 2 layout built by the checkout constructor.
 */
public final class RepositoryCallSubscriber
        implements SingleOnSubscribe, MvpBasePresenter.ViewAction {

    public final int                    kind;    // 0=claimARPrize, 1=getVendorDetails, 2=checkout view action, 3=getThirdPartyGateWayParams, else getNotifications
    /**
     * The meaning of source, second, third, context and presenter depends on kind. source is the
     * repository or an OrderType. The next three hold call arguments or checkout inputs. presenter
     * holds either a CompositeDisposable or a CartCheckoutPresenter.
     */
    public final Object                 source;
    public final Serializable           second;
    public final Serializable           third;
    public final Object                 context;
    public final String                 token;
    public final Object                 presenter;

    /**
     * Constructor for the repository calls selected by kind.
     */
    public RepositoryCallSubscriber(BaseRepository source, String token, Object second,
                               Number third, Object fourth, CompositeDisposable disposables,
                               int kind) {
        // The caller supplies kind, so the argument types must match what the chosen branch of
        // subscribe casts them to.
        this.kind    = kind;
        this.source  = source;
        this.token   = token;
        // The cast throws ClassCastException unless the argument is Serializable; the Integer and
        // String arguments that subscribe reads back both are.
        this.second  = (Serializable) second;
        this.third   = third;
        this.context = fourth;
        this.presenter = disposables;
    }

    /** Constructor for kind 2 (view action). */
    public RepositoryCallSubscriber(OrderType orderType, CartUserDetail userDetail,
                               Restaurant restaurant, Context context,
                               String token, CartCheckoutPresenter presenter) {
        // Kind is fixed at 2 here, and presenter holds the checkout presenter rather than a
        // disposable container.
        this.kind    = 2;
        this.source  = orderType;
        this.second  = userDetail;
        this.third   = restaurant;
        this.context = context;
        this.token   = token;
        this.presenter = presenter;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {

            case 0: { // claimARPrize
                RestaurantRepository repo = (RestaurantRepository) source;
                Integer prizeId = (Integer) second;
                Double  lat     = (Double)  third;
                Double  lng     = (Double)  context;
                CompositeDisposable disp = (CompositeDisposable) presenter;

                // If repo.api is null, null is handed to applySchedulers. The null check below
                // then skips subscribing whenever no Single comes back, so no request is made.
                PrivomexApiInterface api = repo.api;
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.claimARPrize(token, prizeId, null, lat, lng) : null);
                if (single != null) {
                    // The mapper gets the outer emitter, so the inner call's result is forwarded
                    // to whoever subscribed to the Single this object creates.
                    RestaurantResponseMapper responseMapper = new RestaurantResponseMapper(emitter, repo, 2);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(responseMapper, 21);
                    EmitterCallback errorCallback = new EmitterCallback(emitter, 17);
                    ConsumerAdapter onError = new ConsumerAdapter(errorCallback, 22);
                    // ConsumerSingleObserver is itself a Disposable. Adding it to disp lets the
                    // owner cancel the in-flight call.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    // With a null container the call still runs but is not tracked for disposal.
                    if (disp != null) {
                        disp.add(observer);
                    }
                }
                break;
            }

            case 1: { // getVendorDetails
                // Same flow as kind 0, with second read as a vendor id String instead of an
                // Integer prize id.
                RestaurantRepository repo = (RestaurantRepository) source;
                String vendorId = (String) second;
                Double lat      = (Double) third;
                Double lng      = (Double) context;
                CompositeDisposable disp = (CompositeDisposable) presenter;

                PrivomexApiInterface api = repo.api;
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.getVendorDetails(token, vendorId, lat, lng) : null);
                if (single != null) {
                    RestaurantResponseMapper responseMapper = new RestaurantResponseMapper(emitter, repo, 5);
                    ConsumerAdapter onSuccess = new ConsumerAdapter(responseMapper, 27);
                    EmitterCallback errorCallback = new EmitterCallback(emitter, 14);
                    ConsumerAdapter onError = new ConsumerAdapter(errorCallback, 16);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    if (disp != null) {
                        disp.add(observer);
                    }
                }
                break;
            }

            case 3: { // getThirdPartyGateWayParams
                CartConfirmRepository repo = (CartConfirmRepository) source;
                // The kind 3 constructor stores the gateway in third and pgType in second. The
                // reads here mirror that so the API receives gateway, pgType, html in order.
                String gateway  = (String) third;
                Integer pgType  = (Integer) second;
                String html     = (String) context;
                CompositeDisposable disp = (CompositeDisposable) presenter;

                PrivomexApiInterface api = repo.api;
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.getThirdPartyGateWayParams(token, gateway, pgType, html) : null);
                if (single != null) {
                    // This kind uses the cart-side handler and ConsumerWrapper instead of the
                    // restaurant mapper and ConsumerAdapter.
                    CartResponseHandler responseHandler = new CartResponseHandler(emitter, repo, 8);
                    ConsumerWrapper onSuccess = new ConsumerWrapper(responseHandler, 27);
                    EmitterCallback errorHandler = new EmitterCallback(emitter, 10);
                    ConsumerWrapper onError = new ConsumerWrapper(errorHandler, 28);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    if (disp != null) {
                        disp.add(observer);
                    }
                }
                break;
            }

            default: { // getNotifications
                BaseRepository repo = (NotificationRepository) source;
                Integer pageNo   = (Integer) second;
                Integer limit    = (Integer) third;
                String  orderBy  = (String)  context;
                CompositeDisposable disp = (CompositeDisposable) presenter;

                PrivomexApiInterface api = repo.api;
                Single single = ExtensionsKt.applySchedulers(
                        api != null ? api.getNotifications(token, pageNo, limit, orderBy) : null);
                if (single != null) {
                    // Unlike the error callback, the success callback here is also given the
                    // repository.
                    EmitterCallback responseCallback =
                            new EmitterCallback(emitter, repo, 29);
                    CallbackDispatcher onSuccess = new CallbackDispatcher(responseCallback, 22);
                    EmitterCallback errorHandler = new EmitterCallback(emitter, 23);
                    CallbackDispatcher onError = new CallbackDispatcher(errorHandler, 23);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    if (disp != null) {
                        disp.add(observer);
                    }
                }
                break;
            }
        }
    }

    /** MvpBasePresenter.ViewAction for kind 2: validates the checkout order. */
    @Override
    public void run(Object view) {
        // These casts assume the field layout written by the checkout constructor.
        OrderType orderType   = (OrderType) source;
        CartUserDetail detail = (CartUserDetail) second;
        Restaurant restaurant = (Restaurant) third;
        Context ctx           = (Context) context;
        BasePresenter pres =
                (CartCheckoutPresenter) presenter;

        CartCheckoutView cartView = (CartCheckoutView) view;
        // The progress indicator is hidden before the request is built, so it is no longer shown
        // while the validation call runs.
        cartView.hideProgress();

        // Every order type other than PICKUP is sent as "DELIVERY".
        String orderTypeStr = orderType == OrderType.PICKUP ? "PICKUP" : "DELIVERY";
        // Only HOMEDELIVERY sends the user's shipping address id; any other type, such as PICKUP,
        // sends "0".
        String shippingId = orderType == OrderType.HOMEDELIVERY
                ? (detail != null ? detail.getShippingAddressID() : null)
                : "0";
        // The comparison ignores case, so "asap" becomes "ASAP". Otherwise the yearDate and
        // timevalue are joined with a space, e.g. "D" and "T" give "D T". A null detail yields
        // "null null" through string concatenation.
        String timeValue = StringsKt.equals(
                detail != null ? detail.getTimevalue() : null, "ASAP", true)
                ? "ASAP"
                : ((detail != null ? detail.getYearDate() : null) + " "
                        + (detail != null ? detail.getTimevalue() : null));
        String phone1 = detail != null ? detail.getPhone1() : null;
        String firstName = detail != null ? detail.getFirstName() : null;
        String lastName = detail != null ? detail.getLastName() : null;
        String email = detail != null ? detail.getEmail() : null;
        // mobile is taken from phone1 as well, so phone1 is sent in both fields.
        String mobile = detail != null ? detail.getPhone1() : null;
        // A missing second phone is sent as an empty string rather than null.
        String mobile2 = (detail != null ? detail.getPhone2() : null) != null
                ? (detail != null ? detail.getPhone2() : null) : "";
        String organization = detail != null ? detail.getOrganixation() : null;
        String orderAddress = detail != null ? detail.getUserAddress() : null;
        String customAddress = detail != null ? detail.getDetailAddress() : null;
        String paymentMethod = detail != null ? detail.getPayment() : null;
        String vendorId = restaurant != null ? restaurant.getRestaurantId() : null;
        String cuttingOption = detail != null ? detail.getComment() : null;
        // The IP address is derived from the Android context passed to the constructor.
        String sysIp = Util.getIpAddress2(ctx);
        // Without user details the coordinates default to 0.0.
        double lat = detail != null ? detail.getLatitude() : 0.0;
        double lng = detail != null ? detail.getLongitude() : 0.0;
        String couponCode = detail != null
                ? detail.getCoupon() : null;
        String reward = detail != null
                ? detail.getReward() : null;
        // True only when both a start and an end date are present. For example, a start date with
        // no end date gives false while still sending the start date below.
        boolean hasDateRange = (detail != null ? detail.getStartDate() : null) != null
                && (detail != null ? detail.getEndDate() : null) != null;
        String startDate = detail != null ? detail.getStartDate() : null;
        String endDate = detail != null ? detail.getEndDate() : null;
        String deliveryDays = detail != null ? detail.getDeliverydays() : null;

        // Besides the collected values, the body carries fixed constants: 1, two 0L values, the
        // "Android" platform string, a fixed literal string, and nulls. The token stored in this
        // object is also passed in.
        CheckoutValidate body = new CheckoutValidate(
                phone1, firstName, lastName, email, mobile, mobile2,
                organization, orderAddress, customAddress, 1, paymentMethod, orderTypeStr,
                (Long) 0L, vendorId, shippingId, (Long) 0L, cuttingOption,
                timeValue, sysIp, token, lat, lng, "Android",
                couponCode, reward, "4.12.0", null,
                hasDateRange, startDate, endDate, null, deliveryDays);

        // The whole body is written to the debug log under the "cartCheckout" tag.
        Log.d("cartCheckout", body.toString());

        // The presenter's context single runs first. Its value is flat-mapped through
        // DispatchFunction together with the body, and schedulers are applied to the whole chain.
        SingleCreate contextSingle = pres.createContextSingle();
        DispatchFunction dispatch = new DispatchFunction(pres, body, 29);
        ConsumerWrapper flatMapper = new ConsumerWrapper(dispatch, 17);
        Single single = ExtensionsKt.applySchedulers(new SingleFlatMap<>(contextSingle, flatMapper));
        if (single != null) {
            // Both outcomes are delivered to the same checkout view, through two callbacks built
            // with different selector values.
            CheckoutViewCallback successCallback = new CheckoutViewCallback(cartView, 16);
            ConsumerWrapper onSuccess = new ConsumerWrapper(successCallback, 18);
            CheckoutViewCallback errorCallback = new CheckoutViewCallback(cartView, 17);
            ConsumerWrapper onError = new ConsumerWrapper(errorCallback, 19);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            // The observer is tracked by the presenter's own disposable container, when one
            // exists.
            CompositeDisposable disposables = pres.disposables;
            if (disposables != null) {
                disposables.add(observer);
            }
        }
    }

    /** Constructor for kind 3 (getThirdPartyGateWayParams). */
    public RepositoryCallSubscriber(CartConfirmRepository source, String token, String gateway,
                               Integer pgType, String html, CompositeDisposable disposables) {
        // gateway goes to third and pgType to second, which is the layout the kind 3 branch of
        // subscribe reads back.
        this.kind    = 3;
        this.source  = source;
        this.token   = token;
        this.third   = gateway;
        this.second  = pgType;
        this.context = html;
        this.presenter = disposables;
    }
}
