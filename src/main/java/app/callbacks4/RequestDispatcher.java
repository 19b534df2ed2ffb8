/*
 * Routes a set of presenter and repository operations through one class, picking the operation by
 * an integer opcode. As a Mosby view action, run(view) either validates form input or builds a
 * reactive chain and subscribes it for the attached view. As a SingleOnSubscribe,
 * subscribe(emitter) starts one HTTP call on a repository's API and hands the emitter to the
 * result handlers. The two sides meet in the login path: run creates a second dispatcher with
 * opcode 21 and wraps it in a SingleCreate, so subscribing that Single runs subscribe. Each
 * constructor fills the same four fields in a different order, so the constructor used and the
 * opcode must agree.
 */
package app.callbacks4;

import app.callback.ApiCallbackFunction;
import app.callback.CallbackConsumer;
import callback.ResultHandlerE;
import app.callback.ConsumerFunctionAdapter;
import app.callback.ErrorEmitter;
import app.callback.HomeResponseHandler;
import app.callback.OrderResponseHandler;
import app.callback.RestaurantResponseHandler;

import android.content.Context;
import android.location.Location;

import com.app.foodmandu.apiInterface.PrivomexApiInterface;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailInteractor;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter;
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView;
import com.app.foodmandu.feature.shared.base.BasePresenter;
import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.feature.shared.repository.CheckOutRepository;
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository;
import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.feature.shared.repository.OrderRepository;
import com.app.foodmandu.feature.shared.repository.RestaurantRepository;
import com.app.foodmandu.feature.shared.repository.VendorRepository;
import com.app.foodmandu.model.AddAddressDTO;
import com.app.foodmandu.model.CancelOrderRequest;
import com.app.foodmandu.model.Signup;
import com.app.foodmandu.model.UpdateProfile;
import com.app.foodmandu.model.changePassword.ChangePasswordRequest;
import com.app.foodmandu.model.checkout.CheckoutOrderRequest;
import com.app.foodmandu.model.checkout.CheckoutValidate;
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest;
import com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest;
import com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest;
import com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack;
import com.app.foodmandu.model.response.feedbackNew.FeedbackResponseNew;
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem;
import com.app.foodmandu.model.response.shoppingCarts.FoodCart;
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter;
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordView;
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter;
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogView;
import com.app.foodmandu.mvpArch.feature.login.LoginInteractor;
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter;
import com.app.foodmandu.mvpArch.feature.login.LoginView;
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass;
import com.app.foodmandu.mvpArch.feature.repository.AddAddressRepository;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;
import com.app.foodmandu.mvpArch.feature.repository.ChangePasswordRepository;
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository;
import com.app.foodmandu.mvpArch.feature.repository.ForgotPasswordDialogRepository;
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository;
import com.app.foodmandu.mvpArch.feature.repository.LoginRepository;
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository;
import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository;
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository;
import com.app.foodmandu.mvpArch.feature.repository.SignUpRepository;
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter;
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter;
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView;
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter;
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileView;
import com.app.foodmandu.util.extensions.ExtensionsKt;
import com.app.foodmandu.util.extensions.RequestBodyExtensionKt;
import com.app.foodmandu.util.prefs.Prefs;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import app.callbacks.AppInfoHandler;
import app.callbacks.SingleSubscriptionAction;
import cartdialog.FunctionHandlerAdapter;
import app.editcart.EditShoppingCartCallback;
import app.callbacks6.FavouriteViewCallback;
import app.cart.handler.CallbackDispatcher;
import app.cart.handler.CartResponseHandler;
import app.cart.handler.CartResultHandler;
import app.cart.handler.DirectionMapResponseHandler;
import app.cart.handler.FunctionConsumer;
import app.cart.handler.LoginResponseHandler;
import app.cart.handler.ResponseHandlerLambda;
import app.cart.handler.SendFeedbackResponseHandler;
import tokens.LoginCallbackDispatcher;
import tokens.LoginErrorConsumer;
import mappers.AppInfoMapper;
import resulthandlers.ResultHandler;
import app.serialization.CartRemoveErrorHandler;
import app.shoppingcart.PresenterViewAction;
import app.callbacks7.CallbackAdapter;
import app.callbacks7.StoreSearchViewCallback;

import retrofit2.Response;

/**
 * Shared view action and single source; the opcode selects which request or validation runs.
 */
public final class RequestDispatcher implements MvpBasePresenter.ViewAction, SingleOnSubscribe {
    /**
     * Set once at construction. subscribe reads it for request opcodes 1 to 7 and 14 to 28, and
     * any other value falls to sign-up. run reads it for view opcodes 0 and 8 to 12, and any other
     * value falls to login.
     */
    public final int opcode;

    /**
     * Holds the repository in request opcodes and the presenter in most view opcodes. For view
     * opcodes 10 and 11 it holds the second form string instead: the last name or the new
     * password.
     */
    public final Object receiver;
    /**
     * Request opcodes keep their payload here: a body object, an id, or the password for opcode
     * 21. View opcodes keep the first presenter argument here, the third form string for 10 and
     * 11, or the password for login.
     */
    public final Object firstArgument;
    /**
     * Request opcodes and the login view action keep an optional CompositeDisposable here, which
     * may be null. Opcode 0 keeps a Context, opcodes 8, 9 and 12 keep an Integer, and opcodes 10
     * and 11 keep the presenter.
     */
    public final Object secondArgument;
    /**
     * Request opcodes keep the auth header here, except opcode 21, which keeps the username. View
     * opcodes keep their third presenter argument, the first form string for 10 and 11, or the
     * username for login.
     */
    public final Object thirdArgument;

    /**
     * Stores the arguments straight through: presenter into receiver, then first, second and third
     * into the fields of the same names. This is the layout that view opcodes 0, 8, 9 and 12 read
     * back.
     */
    public RequestDispatcher(BasePresenter presenter, Object first, Object second, Object third, int opcode) {
        this.opcode = opcode;
        this.receiver = presenter;
        this.firstArgument = first;
        this.secondArgument = second;
        this.thirdArgument = third;
    }

    /**
     * Puts the auth header in thirdArgument, the payload in firstArgument and the
     * CompositeDisposable in secondArgument, which is the layout every subscribe branch reads. The
     * login view action uses it with opcode 21, passing the username in the auth-header slot and
     * the password as the argument.
     */
    public RequestDispatcher(Object receiver, String authHeader, Object argument, CompositeDisposable disposables, int opcode) {
        this.opcode = opcode;
        this.receiver = receiver;
        this.thirdArgument = authHeader;
        this.firstArgument = argument;
        this.secondArgument = disposables;
    }

    /**
     * Rotates the three strings: first goes to thirdArgument, second to receiver and third to
     * firstArgument, with the presenter in secondArgument. Opcode 10 reads them back as first
     * name, last name and mobile number; opcode 11 reads them as old, new and confirmed password.
     */
    public RequestDispatcher(String first, String second, String third, BasePresenter presenter, int opcode) {
        this.opcode = opcode;
        this.thirdArgument = first;
        this.receiver = second;
        this.firstArgument = third;
        this.secondArgument = presenter;
    }

    /**
     * Runs once per subscription to the Single built around this object and starts the HTTP call
     * chosen by opcode. Each branch casts receiver to a repository, thirdArgument to the auth
     * header, firstArgument to the payload and secondArgument to an optional composite; a cast
     * that does not fit the opcode throws ClassCastException. If the repository's API is null, no
     * request starts and nothing reaches the emitter from this method. Disposing the composite
     * disposes the observer and with it the request.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (this.opcode) {
            // Validates a checkout by sending the CheckoutValidate payload as a request body
            // together with the auth header. The observer stays null unless a request was actually
            // subscribed, and the guard after the if relies on that.
            case 1:
                BaseRepository repository = (CheckOutRepository) this.receiver;
                String authHeader = (String) this.thirdArgument;
                CheckoutValidate param = (CheckoutValidate) this.firstArgument;
                CompositeDisposable disposables = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface = repository.httpApi;
                ConsumerSingleObserver observer = null;
                // When the API is absent the ternary passes null to applySchedulers. Only a
                // non-null result is subscribed below.
                Single requestSingle = ExtensionsKt.applySchedulers(apiInterface != null
                        ? apiInterface.validateRequest(authHeader, RequestBodyExtensionKt.toRequestBody(param)) : null);
                if (requestSingle != null) {
                    // The success callback receives both the emitter and the repository, while the
                    // error callback receives only the emitter. Most branches below repeat this
                    // pairing.
                    ErrorEmitter successCallback = new ErrorEmitter(emitter, repository, 9);
                    // Each callback is wrapped in an adapter with its own code before it reaches
                    // the observer, which accepts only consumers.
                    ResultHandler resultHandler = new ResultHandler(successCallback, 25);

                    ErrorEmitter errorCallback = new ErrorEmitter(emitter, 2);
                    ResultHandler errorHandler = new ResultHandler(errorCallback, 26);

                    // ConsumerSingleObserver delivers exactly one event, the response value to the
                    // first consumer or the error to the second. It is also the Disposable that
                    // the composite tracks.
                    observer = new ConsumerSingleObserver(resultHandler, errorHandler);

                    requestSingle.subscribe(observer);
                }
                // Skips registration when no request started or no composite was supplied. A
                // request started without a composite still runs, but no composite tracks it.
                if (observer == null || disposables == null) break;
                disposables.add(observer);
                break;

            // Deletes the account by sending the DeleteAccountRequest as a body. Registration is
            // nested inside the if, which has the same effect as the null-observer guard in opcode
            // 1.
            case 2:
                BaseRepository repository2 = (DeleteAccountRepository) this.receiver;
                String authHeader2 = (String) this.thirdArgument;
                DeleteAccountRequest param2 = (DeleteAccountRequest) this.firstArgument;
                CompositeDisposable disposables2 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface2 = repository2.httpApi;
                Single requestSingle2 = ExtensionsKt.applySchedulers(apiInterface2 != null
                        ? apiInterface2.deleteAccount(authHeader2, RequestBodyExtensionKt.toRequestBody(param2)) : null);
                if (requestSingle2 != null) {
                    ErrorEmitter successCallback2 = new ErrorEmitter(emitter, repository2, 10);
                    ResultHandler resultHandler2 = new ResultHandler(successCallback2, 27);

                    ErrorEmitter errorCallback2 = new ErrorEmitter(emitter, 3);
                    ResultHandler errorHandler2 = new ResultHandler(errorCallback2, 28);

                    ConsumerSingleObserver observer2 = new ConsumerSingleObserver(resultHandler2, errorHandler2);

                    requestSingle2.subscribe(observer2);
                    if (disposables2 != null) {
                        disposables2.add(observer2);
                    }
                }
                break;

            // Requests the city status for a Location. firstArgument must be a non-null Location
            // whenever the API is present, because its coordinates are read inside the call
            // expression.
            case 3:
                HomeRepository homeRepository = (HomeRepository) this.receiver;
                String authHeader3 = (String) this.thirdArgument;
                Location location = (Location) this.firstArgument;
                CompositeDisposable disposables3 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface3 = homeRepository.httpApi;
                // Each coordinate is boxed and turned into a decimal string, so a latitude of 27.7
                // is sent as "27.7". Double.toString switches to scientific notation below 0.001,
                // so 0.0001 is sent as "1.0E-4".
                Single requestSingle3 = ExtensionsKt.applySchedulers(apiInterface3 != null
                        ? apiInterface3.callCityStatus(authHeader3, String.valueOf(Double.valueOf(location.getLatitude())),
                        String.valueOf(Double.valueOf(location.getLongitude()))) : null);
                if (requestSingle3 != null) {
                    // Success is handled by a HomeResponseHandler that also holds the home
                    // repository. Errors go to an emitter-only callback.
                    HomeResponseHandler successCallback3 = new HomeResponseHandler(emitter, homeRepository, 2);
                    CallbackConsumer resultHandler3 = new CallbackConsumer(successCallback3, 6);

                    ErrorEmitter errorCallback3 = new ErrorEmitter(emitter, 9);
                    CallbackConsumer errorHandler3 = new CallbackConsumer(errorCallback3, 7);

                    ConsumerSingleObserver observer3 = new ConsumerSingleObserver(resultHandler3, errorHandler3);

                    requestSingle3.subscribe(observer3);
                    if (disposables3 != null) {
                        disposables3.add(observer3);
                    }
                }
                break;

            // Loads one order's history detail using the order id string in firstArgument. Like
            // opcode 1, it keeps the observer nullable and registers it after the if.
            case 4:
                OrderRepository orderRepo = (OrderRepository) this.receiver;
                String authHeader4 = (String) this.thirdArgument;
                String orderId = (String) this.firstArgument;
                CompositeDisposable disposables4 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface4 = orderRepo.httpApi;
                ConsumerSingleObserver observer4 = null;
                Single requestSingle4 = ExtensionsKt.applySchedulers(apiInterface4 != null
                        ? apiInterface4.getOrderHistoryDetail(authHeader4, orderId) : null);
                if (requestSingle4 != null) {
                    OrderResponseHandler successCallback4 = new OrderResponseHandler(emitter, orderRepo, 1);
                    CallbackConsumer resultHandler4 = new CallbackConsumer(successCallback4, 13);

                    ErrorEmitter errorCallback4 = new ErrorEmitter(emitter, 12);
                    CallbackConsumer errorHandler4 = new CallbackConsumer(errorCallback4, 14);

                    observer4 = new ConsumerSingleObserver(resultHandler4, errorHandler4);
                    requestSingle4.subscribe(observer4);
                }
                if (observer4 == null || disposables4 == null) break;
                disposables4.add(observer4);
                break;

            // Posts a reorder with the ReOrderDataClass as the body. The order response handler
            // handles success with the repository; an emitter-only callback handles failure.
            case 5:
                OrderRepository orderRepo2 = (OrderRepository) this.receiver;
                String authHeader5 = (String) this.thirdArgument;
                ReOrderDataClass reOrderData = (ReOrderDataClass) this.firstArgument;
                CompositeDisposable disposables5 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface5 = orderRepo2.httpApi;
                Single requestSingle5 = ExtensionsKt.applySchedulers(apiInterface5 != null
                        ? apiInterface5.postReorder(authHeader5, RequestBodyExtensionKt.toRequestBody(reOrderData)) : null);
                if (requestSingle5 != null) {
                    OrderResponseHandler successCallback5 = new OrderResponseHandler(emitter, orderRepo2, 2);
                    CallbackConsumer resultHandler5 = new CallbackConsumer(successCallback5, 15);

                    ErrorEmitter errorCallback5 = new ErrorEmitter(emitter, 13);
                    CallbackConsumer errorHandler5 = new CallbackConsumer(errorCallback5, 10);

                    ConsumerSingleObserver observer5 = new ConsumerSingleObserver(resultHandler5, errorHandler5);

                    requestSingle5.subscribe(observer5);
                    if (disposables5 != null) {
                        disposables5.add(observer5);
                    }
                }
                break;

            // Fetches a vendor's timing for the merchant id string in firstArgument, using the
            // restaurant repository's API.
            case 6:
                RestaurantRepository restaurantRepo = (RestaurantRepository) this.receiver;
                String authHeader6 = (String) this.thirdArgument;
                String merchantId = (String) this.firstArgument;
                CompositeDisposable disposables6 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface6 = restaurantRepo.httpApi;
                Single requestSingle6 = ExtensionsKt.applySchedulers(apiInterface6 != null
                        ? apiInterface6.getVendorTiming(authHeader6, merchantId) : null);
                if (requestSingle6 != null) {
                    RestaurantResponseHandler successCallback6 = new RestaurantResponseHandler(emitter, restaurantRepo, 3);
                    CallbackConsumer resultHandler6 = new CallbackConsumer(successCallback6, 23);

                    ErrorEmitter errorCallback6 = new ErrorEmitter(emitter, 18);
                    CallbackConsumer errorHandler6 = new CallbackConsumer(errorCallback6, 24);

                    ConsumerSingleObserver observer6 = new ConsumerSingleObserver(resultHandler6, errorHandler6);

                    requestSingle6.subscribe(observer6);
                    if (disposables6 != null) {
                        disposables6.add(observer6);
                    }
                }
                break;

            // Checks vendor availability for the merchant id string in firstArgument.
            case 7:
                BaseRepository repository7 = (VendorRepository) this.receiver;
                String authHeader7 = (String) this.thirdArgument;
                String merchantId2 = (String) this.firstArgument;
                CompositeDisposable disposables7 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface7 = repository7.httpApi;
                // Unlike the other calls here that take an auth header, this endpoint receives the
                // merchant id first and the auth header second.
                Single requestSingle7 = ExtensionsKt.applySchedulers(apiInterface7 != null
                        ? apiInterface7.vendorAvailability(merchantId2, authHeader7) : null);
                if (requestSingle7 != null) {
                    // Both consumers on this observer are ConsumerFunctionAdapter wrappers. The
                    // success side also receives the vendor repository.
                    app.privomex.lambda.DispatchFunction successCallback7 = new app.privomex.lambda.DispatchFunction(emitter, repository7, 12);
                    ConsumerFunctionAdapter resultHandler7 = new ConsumerFunctionAdapter(successCallback7, 15);

                    ErrorEmitter errorCallback7 = new ErrorEmitter(emitter, 0);
                    ConsumerFunctionAdapter errorHandler7 = new ConsumerFunctionAdapter(errorCallback7, 16);

                    ConsumerSingleObserver observer7 = new ConsumerSingleObserver(resultHandler7, errorHandler7);

                    requestSingle7.subscribe(observer7);
                    if (disposables7 != null) {
                        disposables7.add(observer7);
                    }
                }
                break;

            // Adds or updates a user address from an AddAddressDTO body. Both callbacks are
            // wrapped by AppInfoMapper, with codes 8 and 9.
            case 14:
                BaseRepository repository14 = (AddAddressRepository) this.receiver;
                String authHeader14 = (String) this.thirdArgument;
                AddAddressDTO addressDto = (AddAddressDTO) this.firstArgument;
                CompositeDisposable disposables14 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface14 = repository14.httpApi;
                ConsumerSingleObserver observer14 = null;
                Single requestSingle14 = ExtensionsKt.applySchedulers(apiInterface14 != null
                        ? apiInterface14.addOrUpdateUserAddress(authHeader14, RequestBodyExtensionKt.toRequestBody(addressDto)) : null);
                if (requestSingle14 != null) {
                    ErrorEmitter successCallback14 = new ErrorEmitter(emitter, repository14, 22);
                    AppInfoMapper resultMapper14 = new AppInfoMapper(successCallback14, 8);

                    ErrorEmitter errorCallback14 = new ErrorEmitter(emitter, 1);
                    AppInfoMapper errorMapper14 = new AppInfoMapper(errorCallback14, 9);

                    observer14 = new ConsumerSingleObserver(resultMapper14, errorMapper14);
                    requestSingle14.subscribe(observer14);
                }
                if (observer14 == null || disposables14 == null) break;
                disposables14.add(observer14);
                break;

            // Places the checkout order from a CheckoutOrderRequest body. The success side is
            // wrapped in a CallbackDispatcher and the error side in an AppInfoMapper, so the
            // observer's two consumers come from different adapter classes.
            case 15:
                CartConfirmRepository cartConfirmRepo = (CartConfirmRepository) this.receiver;
                String authHeader15 = (String) this.thirdArgument;
                CheckoutOrderRequest checkoutRequest = (CheckoutOrderRequest) this.firstArgument;
                CompositeDisposable disposables15 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface15 = cartConfirmRepo.httpApi;
                ConsumerSingleObserver observer15 = null;
                Single requestSingle15 = ExtensionsKt.applySchedulers(apiInterface15 != null
                        ? apiInterface15.checkoutOrders(authHeader15, RequestBodyExtensionKt.toRequestBody(checkoutRequest)) : null);
                if (requestSingle15 != null) {
                    CartResponseHandler successCallback15 = new CartResponseHandler(emitter, cartConfirmRepo, 9);
                    CallbackDispatcher resultDispatcher15 = new CallbackDispatcher(successCallback15, 1);

                    ErrorEmitter errorCallback15 = new ErrorEmitter(emitter, 12);
                    AppInfoMapper errorMapper15 = new AppInfoMapper(errorCallback15, 12);

                    observer15 = new ConsumerSingleObserver(resultDispatcher15, errorMapper15);
                    requestSingle15.subscribe(observer15);
                }
                if (observer15 == null || disposables15 == null) break;
                disposables15.add(observer15);
                break;

            // Lists voucher vault entries for a vendor. Here firstArgument must be an Integer, not
            // a String as in the id-based branches.
            case 16:
                CartConfirmRepository cartConfirmRepo2 = (CartConfirmRepository) this.receiver;
                String authHeader16 = (String) this.thirdArgument;
                Integer vendorId16 = (Integer) this.firstArgument;
                CompositeDisposable disposables16 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface16 = cartConfirmRepo2.httpApi;
                Single requestSingle16 = ExtensionsKt.applySchedulers(apiInterface16 != null
                        ? apiInterface16.getVoucherVaultList(authHeader16, vendorId16, null, null, "ACTIVE", null, null) : null);
                if (requestSingle16 != null) {
                    CartResponseHandler successCallback16 = new CartResponseHandler(emitter, cartConfirmRepo2, 0);
                    AppInfoMapper resultMapper16 = new AppInfoMapper(successCallback16, 13);

                    ErrorEmitter errorCallback16 = new ErrorEmitter(emitter, 3);
                    AppInfoMapper errorMapper16 = new AppInfoMapper(errorCallback16, 14);

                    ConsumerSingleObserver observer16 = new ConsumerSingleObserver(resultMapper16, errorMapper16);
                    requestSingle16.subscribe(observer16);
                    if (disposables16 != null) {
                        disposables16.add(observer16);
                    }
                }
                break;

            // Changes the password by sending a ChangePasswordRequest body, the same type that
            // view opcode 11 builds once its checks pass.
            case 17:
                BaseRepository repository17 = (ChangePasswordRepository) this.receiver;
                String authHeader17 = (String) this.thirdArgument;
                ChangePasswordRequest changePwdRequest = (ChangePasswordRequest) this.firstArgument;
                CompositeDisposable disposables17 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface17 = repository17.httpApi;
                Single requestSingle17 = ExtensionsKt.applySchedulers(apiInterface17 != null
                        ? apiInterface17.changePassword(authHeader17, RequestBodyExtensionKt.toRequestBody(changePwdRequest)) : null);
                if (requestSingle17 != null) {
                    ErrorEmitter successCallback17 = new ErrorEmitter(emitter, repository17, 24);
                    CallbackDispatcher resultDispatcher17 = new CallbackDispatcher(successCallback17, 2);

                    ErrorEmitter errorCallback17 = new ErrorEmitter(emitter, 13);
                    CallbackDispatcher errorDispatcher17 = new CallbackDispatcher(errorCallback17, 3);

                    ConsumerSingleObserver observer17 = new ConsumerSingleObserver(resultDispatcher17, errorDispatcher17);
                    requestSingle17.subscribe(observer17);
                    if (disposables17 != null) {
                        disposables17.add(observer17);
                    }
                }
                break;

            // Resolves an address from the place id string in firstArgument through the
            // direction-map repository.
            case 18:
                DirectionMapRepository directionRepo = (DirectionMapRepository) this.receiver;
                String authHeader18 = (String) this.thirdArgument;
                String placeId = (String) this.firstArgument;
                CompositeDisposable disposables18 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface18 = directionRepo.httpApi;
                Single requestSingle18 = ExtensionsKt.applySchedulers(apiInterface18 != null
                        ? apiInterface18.getAddress(authHeader18, placeId) : null);
                if (requestSingle18 != null) {
                    // A DirectionMapResponseHandler holding the repository handles success. Errors
                    // go to an emitter-only callback, wrapped by CallbackDispatcher code 7.
                    DirectionMapResponseHandler successCallback18 = new DirectionMapResponseHandler(emitter, directionRepo, 1);
                    CallbackDispatcher resultDispatcher18 = new CallbackDispatcher(successCallback18, 6);

                    ErrorEmitter errorCallback18 = new ErrorEmitter(emitter, 15);
                    CallbackDispatcher errorDispatcher18 = new CallbackDispatcher(errorCallback18, 7);

                    ConsumerSingleObserver observer18 = new ConsumerSingleObserver(resultDispatcher18, errorDispatcher18);
                    requestSingle18.subscribe(observer18);
                    if (disposables18 != null) {
                        disposables18.add(observer18);
                    }
                }
                break;

            // Sends a forgot-password request body. Success and error are wrapped by
            // CallbackDispatcher codes 10 and 11.
            case 19:
                BaseRepository forgotPasswordRepo = (ForgotPasswordDialogRepository) this.receiver;
                String authHeader19 = (String) this.thirdArgument;
                ForgotPasswordRequest forgotRequest = (ForgotPasswordRequest) this.firstArgument;
                CompositeDisposable disposables19 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface19 = forgotPasswordRepo.httpApi;
                Single requestSingle19 = ExtensionsKt.applySchedulers(apiInterface19 != null
                        ? apiInterface19.forgotPassword(authHeader19, RequestBodyExtensionKt.toRequestBody(forgotRequest)) : null);
                if (requestSingle19 != null) {
                    ErrorEmitter successCallback19 = new ErrorEmitter(emitter, forgotPasswordRepo, 26);
                    CallbackDispatcher resultDispatcher19 = new CallbackDispatcher(successCallback19, 10);

                    ErrorEmitter errorCallback19 = new ErrorEmitter(emitter, 17);
                    CallbackDispatcher errorDispatcher19 = new CallbackDispatcher(errorCallback19, 11);

                    ConsumerSingleObserver observer19 = new ConsumerSingleObserver(resultDispatcher19, errorDispatcher19);
                    requestSingle19.subscribe(observer19);
                    if (disposables19 != null) {
                        disposables19.add(observer19);
                    }
                }
                break;

            // Registers a push token, sending the RegisterToken payload as the body. Uses the
            // nullable-observer pattern of opcodes 1, 4, 14 and 15.
            case 20:
                BaseRepository homeLayoutRepo = (HomePageLayoutRepository) this.receiver;
                String authHeader20 = (String) this.thirdArgument;
                RegisterToken tokenData = (RegisterToken) this.firstArgument;
                CompositeDisposable disposables20 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface20 = homeLayoutRepo.httpApi;
                ConsumerSingleObserver observer20 = null;
                Single requestSingle20 = ExtensionsKt.applySchedulers(apiInterface20 != null
                        ? apiInterface20.registerPushToken(authHeader20, RequestBodyExtensionKt.toRequestBody(tokenData)) : null);
                if (requestSingle20 != null) {
                    ErrorEmitter successCallback20 = new ErrorEmitter(emitter, homeLayoutRepo, 27);
                    CallbackDispatcher resultDispatcher20 = new CallbackDispatcher(successCallback20, 14);

                    ErrorEmitter errorCallback20 = new ErrorEmitter(emitter, 20);
                    CallbackDispatcher errorDispatcher20 = new CallbackDispatcher(errorCallback20, 15);

                    observer20 = new ConsumerSingleObserver(resultDispatcher20, errorDispatcher20);
                    requestSingle20.subscribe(observer20);
                }
                if (observer20 == null || disposables20 == null) break;
                disposables20.add(observer20);
                break;

            // Logs in, reading the username from thirdArgument and the password from
            // firstArgument, which matches how the login view action builds this dispatcher. This
            // branch takes the API from the repository's api field, not from httpApi.
            case 21:
                LoginRepository loginRepo = (LoginRepository) this.receiver;
                String username = (String) this.thirdArgument;
                String password = (String) this.firstArgument;
                CompositeDisposable disposables21 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface21 = loginRepo.api;
                Single requestSingle21 = ExtensionsKt.applySchedulers(apiInterface21 != null
                        ? apiInterface21.login("", username, password, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", "password") : null);
                if (requestSingle21 != null) {
                    // A LoginResponseHandler holding the login repository handles success. Failure
                    // goes to an emitter-only callback.
                    LoginResponseHandler successCallback21 = new LoginResponseHandler(emitter, loginRepo, 1);
                    CallbackDispatcher resultDispatcher21 = new CallbackDispatcher(successCallback21, 18);

                    ErrorEmitter errorCallback21 = new ErrorEmitter(emitter, 22);
                    CallbackDispatcher errorDispatcher21 = new CallbackDispatcher(errorCallback21, 19);

                    ConsumerSingleObserver observer21 = new ConsumerSingleObserver(resultDispatcher21, errorDispatcher21);
                    requestSingle21.subscribe(observer21);
                    if (disposables21 != null) {
                        disposables21.add(observer21);
                    }
                }
                break;

            // Deletes a delivery address by the id string in firstArgument. This Single is not
            // wrapped in applySchedulers, so its threading comes only from the returned Single and
            // the outer subscription.
            case 22:
                BaseRepository deliveryAddressRepo = (ManageDeliveryAddressRepository) this.receiver;
                String authHeader22 = (String) this.thirdArgument;
                String addressId = (String) this.firstArgument;
                CompositeDisposable disposables22 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface22 = deliveryAddressRepo.httpApi;
                if (apiInterface22 != null) {
                    Single<Response<String>> responseSingle22 = apiInterface22.deleteAddress(authHeader22, addressId);
                    if (responseSingle22 != null) {
                        ErrorEmitter successCallback22 = new ErrorEmitter(emitter, deliveryAddressRepo, 28);
                        CallbackDispatcher resultDispatcher22 = new CallbackDispatcher(successCallback22, 21);

                        // The error side is a StackTracePrinter wrapped in a
                        // CartRemoveErrorHandler. It gets no emitter, so the lambda below forwards
                        // the failure to the emitter itself.
                        com.synevik.library.repository.storage.database.dao.StackTracePrinter errorCallback22 = new com.synevik.library.repository.storage.database.dao.StackTracePrinter(24);
                        CartRemoveErrorHandler errorHandler22 = new CartRemoveErrorHandler(errorCallback22, 9);

                        // The throwable goes to the error handler first and then to the emitter,
                        // so the outer Single fails with the same error the request produced.
                        ConsumerSingleObserver observer22 = new ConsumerSingleObserver(resultDispatcher22, (io.reactivex.functions.Consumer<Throwable>) error -> {
                            errorHandler22.accept(error);
                            emitter.onError(error);
                        });
                        responseSingle22.subscribe(observer22);
                        if (disposables22 != null) {
                            disposables22.add(observer22);
                        }
                    }
                }
                break;

            // Sends order feedback with a SendOrderFeedbackRequest body. The FunctionConsumer
            // wrappers carry codes 1 and 2.
            case 23:
                SendFeedbackRepository sendFeedbackRepo = (SendFeedbackRepository) this.receiver;
                String authHeader23 = (String) this.thirdArgument;
                SendOrderFeedbackRequest orderFeedbackData = (SendOrderFeedbackRequest) this.firstArgument;
                CompositeDisposable disposables23 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface23 = sendFeedbackRepo.httpApi;
                Single requestSingle23 = ExtensionsKt.applySchedulers(apiInterface23 != null
                        ? apiInterface23.doOrderFeedbackTest(authHeader23, RequestBodyExtensionKt.toRequestBody(orderFeedbackData)) : null);
                if (requestSingle23 != null) {
                    SendFeedbackResponseHandler successCallback23 = new SendFeedbackResponseHandler(emitter, sendFeedbackRepo, 0);
                    FunctionConsumer wrapper23 = new FunctionConsumer(successCallback23, 1);

                    ErrorEmitter errorCallback23 = new ErrorEmitter(emitter, 28);
                    FunctionConsumer errorWrapper23 = new FunctionConsumer(errorCallback23, 2);

                    ConsumerSingleObserver observer23 = new ConsumerSingleObserver(wrapper23, errorWrapper23);
                    requestSingle23.subscribe(observer23);
                    if (disposables23 != null) {
                        disposables23.add(observer23);
                    }
                }
                break;

            // Sends general customer feedback from a CustomerFeedBack body. It uses the same
            // repository class as opcodes 23 and 25 but a different success-handler code.
            case 24:
                SendFeedbackRepository sendFeedbackRepo2 = (SendFeedbackRepository) this.receiver;
                String authHeader24 = (String) this.thirdArgument;
                CustomerFeedBack feedbackData = (CustomerFeedBack) this.firstArgument;
                CompositeDisposable disposables24 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface24 = sendFeedbackRepo2.httpApi;
                Single requestSingle24 = ExtensionsKt.applySchedulers(apiInterface24 != null
                        ? apiInterface24.doCustomerFeedback(authHeader24, RequestBodyExtensionKt.toRequestBody(feedbackData)) : null);
                if (requestSingle24 != null) {
                    SendFeedbackResponseHandler successCallback24 = new SendFeedbackResponseHandler(emitter, sendFeedbackRepo2, 2);
                    FunctionConsumer wrapper24 = new FunctionConsumer(successCallback24, 5);

                    ErrorEmitter errorCallback24 = new ErrorEmitter(emitter, 27);
                    FunctionConsumer errorWrapper24 = new FunctionConsumer(errorCallback24, 0);

                    ConsumerSingleObserver observer24 = new ConsumerSingleObserver(wrapper24, errorWrapper24);
                    requestSingle24.subscribe(observer24);
                    if (disposables24 != null) {
                        disposables24.add(observer24);
                    }
                }
                break;

            // Fetches feedback for one order id. Like opcode 22, it subscribes the endpoint's
            // Single directly without applySchedulers, and only when both the API and the returned
            // Single are non-null.
            case 25:
                SendFeedbackRepository sendFeedbackRepo3 = (SendFeedbackRepository) this.receiver;
                String authHeader25 = (String) this.thirdArgument;
                String orderId25 = (String) this.firstArgument;
                CompositeDisposable disposables25 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface25 = sendFeedbackRepo3.httpApi;
                if (apiInterface25 != null) {
                    Single<Response<FeedbackResponseNew>> responseSingle25 = apiInterface25.getOrderFeedbackTest(authHeader25, orderId25);
                    if (responseSingle25 != null) {
                        SendFeedbackResponseHandler successCallback25 = new SendFeedbackResponseHandler(emitter, sendFeedbackRepo3, 1);
                        FunctionConsumer wrapper25 = new FunctionConsumer(successCallback25, 3);

                        ErrorEmitter errorCallback25 = new ErrorEmitter(emitter, 29);
                        FunctionConsumer errorWrapper25 = new FunctionConsumer(errorCallback25, 4);

                        ConsumerSingleObserver observer25 = new ConsumerSingleObserver(wrapper25, errorWrapper25);
                        responseSingle25.subscribe(observer25);
                        if (disposables25 != null) {
                            disposables25.add(observer25);
                        }
                    }
                }
                break;

            // Toggles a food item's favourite state using the FavouriteItem body. Both success and
            // error use CartResultHandler; the error variant is built without the repository.
            case 26:
                ShoppingCartRepository cartRepo = (ShoppingCartRepository) this.receiver;
                String authHeader26 = (String) this.thirdArgument;
                FavouriteItem favouriteItem = (FavouriteItem) this.firstArgument;
                CompositeDisposable disposables26 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface26 = cartRepo.httpApi;
                Single requestSingle26 = ExtensionsKt.applySchedulers(apiInterface26 != null
                        ? apiInterface26.makeFoodFavouriteUnFavourite(authHeader26, RequestBodyExtensionKt.toRequestBody(favouriteItem)) : null);
                if (requestSingle26 != null) {
                    CartResultHandler successCallback26 = new CartResultHandler(emitter, cartRepo, 7);
                    FunctionConsumer wrapper26 = new FunctionConsumer(successCallback26, 15);

                    CartResultHandler errorCallback26 = new CartResultHandler(emitter, 8);
                    FunctionConsumer errorWrapper26 = new FunctionConsumer(errorCallback26, 16);

                    ConsumerSingleObserver observer26 = new ConsumerSingleObserver(wrapper26, errorWrapper26);
                    requestSingle26.subscribe(observer26);
                    if (disposables26 != null) {
                        disposables26.add(observer26);
                    }
                }
                break;

            // Deletes carts by the cart id string. Here and in opcode 28 the success
            // CartResultHandler takes the repository before the emitter, the reverse of opcode 26,
            // so the argument order must match the overload intended.
            case 27:
                ShoppingCartRepository cartRepo2 = (ShoppingCartRepository) this.receiver;
                String authHeader27 = (String) this.thirdArgument;
                String cartId = (String) this.firstArgument;
                CompositeDisposable disposables27 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface27 = cartRepo2.httpApi;
                Single requestSingle27 = ExtensionsKt.applySchedulers(apiInterface27 != null
                        ? apiInterface27.deleteCarts(authHeader27, cartId) : null);
                if (requestSingle27 != null) {
                    CartResultHandler successCallback27 = new CartResultHandler(cartRepo2, emitter, 9);
                    FunctionConsumer wrapper27 = new FunctionConsumer(successCallback27, 17);

                    CartResultHandler errorCallback27 = new CartResultHandler(emitter, 10);
                    FunctionConsumer errorWrapper27 = new FunctionConsumer(errorCallback27, 18);

                    ConsumerSingleObserver observer27 = new ConsumerSingleObserver(wrapper27, errorWrapper27);
                    requestSingle27.subscribe(observer27);
                    if (disposables27 != null) {
                        disposables27.add(observer27);
                    }
                }
                break;

            // Changes a cart item from a FoodCart body. The handlers follow opcode 27's pattern
            // with codes 1 and 2.
            case 28:
                ShoppingCartRepository cartRepo3 = (ShoppingCartRepository) this.receiver;
                String authHeader28 = (String) this.thirdArgument;
                FoodCart foodCart = (FoodCart) this.firstArgument;
                CompositeDisposable disposables28 = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterface28 = cartRepo3.httpApi;
                Single requestSingle28 = ExtensionsKt.applySchedulers(apiInterface28 != null
                        ? apiInterface28.changeCartItem(authHeader28, RequestBodyExtensionKt.toRequestBody(foodCart)) : null);
                if (requestSingle28 != null) {
                    CartResultHandler successCallback28 = new CartResultHandler(cartRepo3, emitter, 1);
                    FunctionConsumer wrapper28 = new FunctionConsumer(successCallback28, 8);

                    CartResultHandler errorCallback28 = new CartResultHandler(emitter, 2);
                    FunctionConsumer errorWrapper28 = new FunctionConsumer(errorCallback28, 9);

                    ConsumerSingleObserver observer28 = new ConsumerSingleObserver(wrapper28, errorWrapper28);
                    requestSingle28.subscribe(observer28);
                    if (disposables28 != null) {
                        disposables28.add(observer28);
                    }
                }
                break;

            // Any opcode not listed above, including 0 and 8 to 13, lands here and sends a
            // sign-up. The receiver must then be a SignUpRepository and firstArgument a Signup, or
            // the casts throw.
            default:
                BaseRepository signUpRepo = (SignUpRepository) this.receiver;
                String authHeaderSignUp = (String) this.thirdArgument;
                Signup signupData = (Signup) this.firstArgument;
                CompositeDisposable disposablesSignUp = (CompositeDisposable) this.secondArgument;

                PrivomexApiInterface apiInterfaceSignUp = signUpRepo.httpApi;
                Single requestSingleSignUp = ExtensionsKt.applySchedulers(apiInterfaceSignUp != null
                        ? apiInterfaceSignUp.signUp(authHeaderSignUp, RequestBodyExtensionKt.toRequestBody(signupData)) : null);
                if (requestSingleSignUp != null) {
                    // A ResponseHandlerLambda holding the repository handles success. Failure
                    // reuses CartResultHandler with only the emitter.
                    ResponseHandlerLambda successCallbackSignUp = new ResponseHandlerLambda(emitter, signUpRepo, 2);
                    FunctionConsumer wrapperSignUp = new FunctionConsumer(successCallbackSignUp, 20);

                    CartResultHandler errorCallbackSignUp = new CartResultHandler(emitter, 12);
                    FunctionConsumer errorWrapperSignUp = new FunctionConsumer(errorCallbackSignUp, 21);

                    ConsumerSingleObserver observerSignUp = new ConsumerSingleObserver(wrapperSignUp, errorWrapperSignUp);
                    requestSingleSignUp.subscribe(observerSignUp);
                    if (disposablesSignUp != null) {
                        disposablesSignUp.add(observerSignUp);
                    }
                }
                break;
        }
    }

    /**
     * Runs on the attached view when the presenter executes this action. Opcodes 0, 8, 9, 12 and
     * login start a request chain; opcodes 10 and 11 validate form fields. The view is cast to the
     * type each opcode expects, so a mismatch throws ClassCastException.
     */
    @Override
    public void run(Object view) {
        switch (this.opcode) {
            // Cancels an order. receiver is the order-history presenter, firstArgument the
            // CancelOrderRequest, secondArgument a Context and thirdArgument the order id string.
            case 0:
                OrderHistoryDetailPresenter presenter = (OrderHistoryDetailPresenter) this.receiver;
                CancelOrderRequest cancelRequest = (CancelOrderRequest) this.firstArgument;
                Context context = (Context) this.secondArgument;
                String orderIdStr = (String) this.thirdArgument;

                OrderHistoryDetailView historyView = (OrderHistoryDetailView) view;
                OrderHistoryDetailInteractor interactor = presenter.getInteractor();
                // The presenter's composite is handed to the action below, and the outer observer
                // is added to the presenter's composite afterwards.
                CompositeDisposable subscriptions = presenter.disposables;

                OrderRepository repository = interactor.getOrderRepository();
                // The repository request is wrapped in a SingleSubscriptionAction with code 7 and
                // turned into a cold Single by SingleCreate, so nothing is sent until the observer
                // below subscribes.
                SingleSubscriptionAction cancelAction = new SingleSubscriptionAction(repository, 7, cancelRequest, subscriptions);
                Single itemSingle = ExtensionsKt.applySchedulers(new SingleCreate(cancelAction));

                ConsumerSingleObserver cancelObserver;

                if (itemSingle != null) {
                    // The success handler receives the context, the presenter and the order id.
                    // The error callback receives the history view.
                    AppInfoHandler successHandler = new AppInfoHandler(context, 1, presenter, orderIdStr);
                    ResultHandlerE resultHandler = new ResultHandlerE(successHandler, 6);

                    OrderHistoryDetailCallback activityDismissHandler = new OrderHistoryDetailCallback(historyView, 0);
                    ResultHandlerE errorHandler = new ResultHandlerE(activityDismissHandler, 7);

                    cancelObserver = new ConsumerSingleObserver(resultHandler, errorHandler);
                    itemSingle.subscribe(cancelObserver);
                } else {
                    cancelObserver = null;
                }

                // The composite is read again from the presenter rather than reused from the
                // earlier local. A null composite skips registration.
                if (cancelObserver != null) {
                    CompositeDisposable presenterDisposables = presenter.disposables;
                    if (presenterDisposables != null) {
                        presenterDisposables.add(cancelObserver);
                    }
                }
                break;

            // Changes an item's favourite state from the store menu. The presenter's context
            // Single is flat-mapped through ApiCallbackFunction with code 1, so the request built
            // from item id, vendor id and flag is created only after the context value arrives.
            case 8:
                BasePresenter favouritePresenter = (StoreMenuFavouritePresenter) this.receiver;
                Integer itemId = (Integer) this.firstArgument;
                Integer vendorId = (Integer) this.secondArgument;
                Integer flag = (Integer) this.thirdArgument;

                StoreMenuFavouriteView favouriteView = (StoreMenuFavouriteView) view;
                SingleCreate contextSingle = favouritePresenter.createContextSingle();
                ApiCallbackFunction apiCallback = new ApiCallbackFunction(favouritePresenter, itemId, vendorId, flag, 1);
                ConsumerFunctionAdapter singleMapper = new ConsumerFunctionAdapter(apiCallback, 23);

                // The combined Single is scheduled as one chain. Its result and error go to
                // FavouriteViewCallback with codes 4 and 5.
                Single sideEffectSingle = ExtensionsKt.applySchedulers(new SingleFlatMap(contextSingle, singleMapper));

                if (sideEffectSingle != null) {
                    FavouriteViewCallback successCallback8 = new FavouriteViewCallback(favouriteView, 4);
                    ConsumerFunctionAdapter resultMatcher8 = new ConsumerFunctionAdapter(successCallback8, 24);

                    FavouriteViewCallback errorCallback8 = new FavouriteViewCallback(favouriteView, 5);
                    ConsumerFunctionAdapter errorMatcher8 = new ConsumerFunctionAdapter(errorCallback8, 25);

                    ConsumerSingleObserver observer8 = new ConsumerSingleObserver(resultMatcher8, errorMatcher8);
                    sideEffectSingle.subscribe(observer8);

                    CompositeDisposable favouriteDisposables = favouritePresenter.disposables;
                    if (favouriteDisposables != null) {
                        favouriteDisposables.add(observer8);
                    }
                }
                break;

            // Same favourite flow as opcode 8, but started from store search. The view's loading
            // indicator is hidden before the chain is built, and CallbackAdapter replaces
            // ConsumerFunctionAdapter as the wrapper.
            case 9:
                BasePresenter searchPresenter = (StoreSearchPresenter) this.receiver;
                Integer itemId2 = (Integer) this.firstArgument;
                Integer vendorId2 = (Integer) this.secondArgument;
                Integer flag2 = (Integer) this.thirdArgument;

                StoreSearchView searchView = (StoreSearchView) view;
                searchView.hideLoading();

                SingleCreate contextSingle2 = searchPresenter.createContextSingle();
                ApiCallbackFunction apiCallback2 = new ApiCallbackFunction(searchPresenter, itemId2, vendorId2, flag2, 3);
                CallbackAdapter singleMapper2 = new CallbackAdapter(apiCallback2, 9);

                Single sideEffectSingle2 = ExtensionsKt.applySchedulers(new SingleFlatMap(contextSingle2, singleMapper2));

                if (sideEffectSingle2 != null) {
                    StoreSearchViewCallback successCallback9 = new StoreSearchViewCallback(searchView, 6);
                    CallbackAdapter resultMatcher9 = new CallbackAdapter(successCallback9, 10);

                    StoreSearchViewCallback errorCallback9 = new StoreSearchViewCallback(searchView, 7);
                    CallbackAdapter errorMatcher9 = new CallbackAdapter(errorCallback9, 11);

                    ConsumerSingleObserver observer9 = new ConsumerSingleObserver(resultMatcher9, errorMatcher9);
                    sideEffectSingle2.subscribe(observer9);

                    CompositeDisposable searchDisposables = searchPresenter.disposables;
                    if (searchDisposables != null) {
                        searchDisposables.add(observer9);
                    }
                }
                break;

            // Validates the profile form and submits an UpdateProfile only when every field
            // passes. All checks run even after one fails, so the view can show several errors at
            // once. The strings must be non-null, because length() is called on them directly.
            case 10:
                String firstName = (String) this.thirdArgument;
                String lastName = (String) this.receiver;
                String mobileNumber = (String) this.firstArgument;
                BasePresenter profilePresenter = (UpdateProfilePresenter) this.secondArgument;

                UpdateProfileView profileView = (UpdateProfileView) view;
                // Any of these punctuation characters makes the mobile number invalid. For
                // example, "+9779812345678" fails on '+' and "981-234-5678" fails on '-'.
                Pattern specialCharacters = Pattern.compile("[$&+,:;=\\\\?@#|/'<>.^*()%!-]");
                boolean namesValid;
                boolean isValid10 = false;

                // A name needs at least three characters: "Al" fails and "Ali" passes.
                if (firstName.length() == 0 || firstName.length() < 3) {
                    profileView.showFirstNameError();
                    namesValid = false;
                } else {
                    namesValid = true;
                }

                // This check can only clear namesValid, never set it, so a short first name stays
                // invalid whatever the last name is.
                if (lastName.length() == 0 || lastName.length() < 3) {
                    profileView.showLastNameError();
                    namesValid = false;
                }

                // The mobile number needs at least 10 characters, none of the listed punctuation
                // and no space; only then does isValid10 take the names' result. For example,
                // first "Ann", last "Li" and mobile "9812345678" pass the phone checks, but "Li"
                // has two characters, so isValid10 stays false and nothing is submitted.
                if (mobileNumber.length() == 0 || mobileNumber.length() < 10) {
                    profileView.showPhoneError();
                } else if (!specialCharacters.matcher(mobileNumber).find() && !StringsKt.contains(mobileNumber, " ", false)) {
                    isValid10 = namesValid;
                } else {
                    profileView.showInvalidPhoneError();
                }

                if (isValid10) {
                    profileView.showProgress();
                    // The full name is the first and last names joined by one space, so "Ann" and
                    // "Lee" give "Ann Lee". The mobile number and the two separate names follow
                    // it.
                    UpdateProfile updateObj = new UpdateProfile(
                            firstName + " " + lastName,
                            mobileNumber,
                            firstName,
                            lastName
                    );
                    // Submission goes through a PresenterViewAction with code 17 on the profile
                    // presenter, which Mosby runs only while a view is attached.
                    profilePresenter.runIfViewAttached(new PresenterViewAction(profilePresenter, updateObj, 17));
                }
                break;

            // Validates the change-password form. The old password must be non-empty, the new
            // password and the confirmation need at least 6 characters each, and then the new
            // password must equal the confirmation. As in opcode 10, every check runs and updates
            // its own indicator before the result is decided.
            case 11:
                String oldPassword = (String) this.thirdArgument;
                String newPassword = (String) this.receiver;
                String confirmPassword = (String) this.firstArgument;
                BasePresenter cpPresenter = (ChangePasswordPresenter) this.secondArgument;

                ChangePasswordView cpView = (ChangePasswordView) view;
                boolean fieldsValid;
                boolean isValid11 = false;

                if (oldPassword.length() == 0) {
                    cpView.showOldPasswordError();
                    fieldsValid = false;
                } else {
                    cpView.hideOldPasswordError();
                    fieldsValid = true;
                }

                // A short new password clears fieldsValid and shows the confirm hint. The
                // confirmation's length is checked independently on the next step.
                if (newPassword.length() == 0 || newPassword.length() < 6) {
                    cpView.showConfirmPasswordHint();
                    fieldsValid = false;
                } else {
                    cpView.hideConfirmPasswordHint();
                }

                // isValid11 becomes true only when the confirmation is long enough and both
                // earlier checks passed. For old "abc", new "secret1" and confirm "secret2", all
                // three pass, so the equality check below runs.
                if (confirmPassword.length() == 0 || confirmPassword.length() < 6) {
                    cpView.showConfirmPasswordError();
                } else {
                    cpView.hideConfirmPasswordError();
                    isValid11 = fieldsValid;
                }

                if (isValid11) {
                    // When the two match, the old-password hint is hidden and a
                    // ChangePasswordRequest is sent through a PresenterViewAction with code 26. In
                    // the example above, "secret1" differs from "secret2", so the view shows the
                    // old-password hint and nothing is sent.
                    if (newPassword.equals(confirmPassword)) {
                        cpView.hideOldPasswordHint();
                        ChangePasswordRequest updatedPwdObj = new ChangePasswordRequest(oldPassword, newPassword, confirmPassword);
                        cpPresenter.runIfViewAttached(new PresenterViewAction(cpPresenter, updatedPwdObj, 26));
                    } else {
                        cpView.showOldPasswordHint();
                    }
                }
                break;

            // Runs the edit-cart dialog flow. Progress is hidden first, then the presenter's
            // context Single is flat-mapped through ApiCallbackFunction with code 7 using the
            // three integer arguments.
            case 12:
                BasePresenter editCartPresenter = (EditShoppingCartDialogPresenter) this.receiver;
                Integer vendorId3 = (Integer) this.firstArgument;
                Integer flag3 = (Integer) this.secondArgument;
                Integer extra3 = (Integer) this.thirdArgument;

                EditShoppingCartDialogView editView = (EditShoppingCartDialogView) view;
                editView.hideProgress();

                SingleCreate contextSingle5 = editCartPresenter.createContextSingle();
                ApiCallbackFunction apiCallback5 = new ApiCallbackFunction(editCartPresenter, vendorId3, flag3, extra3, 7);
                FunctionHandlerAdapter singleMapper5 = new FunctionHandlerAdapter(apiCallback5, 10);

                Single sideEffectSingle5 = ExtensionsKt.applySchedulers(new SingleFlatMap(contextSingle5, singleMapper5));

                // Results go to EditShoppingCartCallback with codes 0 and 1, each wrapped in a
                // FunctionHandlerAdapter, and the observer joins the presenter's composite when it
                // has one.
                if (sideEffectSingle5 != null) {
                    EditShoppingCartCallback successCallback12 = new EditShoppingCartCallback(editView, 0);
                    FunctionHandlerAdapter resultMatcher12 = new FunctionHandlerAdapter(successCallback12, 11);

                    EditShoppingCartCallback errorCallback12 = new EditShoppingCartCallback(editView, 1);
                    FunctionHandlerAdapter errorMatcher12 = new FunctionHandlerAdapter(errorCallback12, 12);

                    ConsumerSingleObserver observer12 = new ConsumerSingleObserver(resultMatcher12, errorMatcher12);
                    sideEffectSingle5.subscribe(observer12);

                    CompositeDisposable editCartDisposables = editCartPresenter.disposables;
                    if (editCartDisposables != null) {
                        editCartDisposables.add(observer12);
                    }
                }
                break;

            // Every other opcode runs login. receiver is the LoginPresenter, thirdArgument the
            // username, firstArgument the password and secondArgument an optional composite.
            default:
                LoginPresenter loginPresenter = (LoginPresenter) this.receiver;
                String username = (String) this.thirdArgument;
                String password = (String) this.firstArgument;
                CompositeDisposable loginDisposables = (CompositeDisposable) this.secondArgument;

                LoginView loginView = (LoginView) view;
                loginView.hideProgress();

                // The stored access token is removed before the new login request is built, so the
                // key is gone even if no request starts.
                Prefs.removeKey("key_prefs_access_token");

                // A missing interactor or repository leaves loginSingle null. The result of
                // applySchedulers is then null-checked, so no login runs and no callback fires.
                LoginInteractor interactorLogin = loginPresenter.getLoginInteractor();
                SingleCreate loginSingle = null;
                if (interactorLogin != null) {
                    LoginRepository loginRepository = interactorLogin.getLoginRepository();
                    if (loginRepository != null) {
                        // Builds a nested dispatcher with opcode 21 through the auth-header
                        // constructor. Its subscribe reads the username from thirdArgument and the
                        // password from firstArgument, and sends the login only when the observer
                        // below subscribes.
                        loginSingle = new SingleCreate(new RequestDispatcher(loginRepository, username, password, loginDisposables, 21));
                    }
                }

                Single sideEffectSingleLogin = ExtensionsKt.applySchedulers(loginSingle);
                if (sideEffectSingleLogin != null) {
                    // Both outcomes go to LoginErrorConsumer on the login view, code 5 for success
                    // and 0 for failure, each wrapped in a LoginCallbackDispatcher.
                    LoginErrorConsumer loginSuccessConsumer = new LoginErrorConsumer(loginView, 5);
                    LoginCallbackDispatcher resultMatcherLogin = new LoginCallbackDispatcher(loginSuccessConsumer,
                            16);

                    LoginErrorConsumer errorConsumerLogin = new LoginErrorConsumer(loginView, 0);
                    LoginCallbackDispatcher errorMatcherLogin = new LoginCallbackDispatcher(errorConsumerLogin,
                            7);

                    ConsumerSingleObserver observerLogin = new ConsumerSingleObserver(resultMatcherLogin, errorMatcherLogin);
                    sideEffectSingleLogin.subscribe(observerLogin);

                    // This composite receives this outer observer here, and opcode 21 adds the
                    // inner request observer to it as well, so disposing it stops both.
                    if (loginDisposables != null) {
                        loginDisposables.add(observerLogin);
                    }
                }
                break;
        }
    }
}
