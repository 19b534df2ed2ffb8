/*
 * Packs the arguments of one of six presenter or repository operations into one object with a kind
 * code. It then performs that operation either as a Mosby view action (run, which receives the
 * attached view) or as the source of an RxJava Single (subscribe, which receives the emitter).
 * Each constructor sets kind and spreads its arguments over the same seven generic fields, so what
 * a field holds depends on which constructor filled it. Kinds 0, 3 and 4 are handled by run, and
 * kinds 1, 2 and 5 by subscribe. The network branches apply applySchedulers, subscribe a
 * ConsumerSingleObserver built from success and error adapters, and register that observer in a
 * CompositeDisposable.
 */
package app.presenter.action

import adapter.CheckoutFunctionAdapter
import android.content.Context
import app.callback.ApiCallbackFunction
import app.callback.ConsumerFunctionAdapter
import app.callback.ErrorHandler
import callback.RestaurantResponseMapper
import callback.ResultHandlerE
import app.callback.StoreSearchResponseMapper
import app.cart.actions.CheckoutErrorHandler
import app.cart.actions.GatewayPaymentFunction
import app.cart.actions.SwitchFunction
import app.cart.handler.CartResultHandler
import app.callbacks4.ResultMapper
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.enums.OrderType
import com.app.foodmandu.feature.shared.repository.RestaurantRepository
import com.app.foodmandu.feature.shared.repository.StoreSearchRepository
import com.app.foodmandu.model.CartUserDetail
import com.app.foodmandu.model.Signup
import com.app.foodmandu.model.restaurant.StoreDetailResponse
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryPresenter
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryResultHandler
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryView
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter
import com.app.foodmandu.mvpArch.feature.signUp.SignUpView
import com.app.foodmandu.util.FormValidation
import com.app.foodmandu.util.extensions.applySchedulers
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import app.callbacks8.DispatchingCallback
import app.serialization.CartRemoveErrorHandler
import app.cart.handler.FunctionConsumer
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleFlatMap
import retrofit2.Response
import app.shoppingcart.PresenterViewAction
import java.io.Serializable

/**
 * Both entry points read the same fields, so a caller must invoke the method that matches kind:
 * each when sends any value it does not list to its else branch, which casts the fields for kind 4
 * or kind 5.
 */
class ApiCallAction : MvpBasePresenter.ViewAction<MvpView>, SingleOnSubscribe<Any?> {
    // Selects which captured operation run/subscribe performs; the other fields hold its arguments
    @JvmField val kind: Int
    /**
     * Fields are read back with unchecked casts. For example, target is a String in kinds 0 and 4,
     * a presenter in kind 3, a repository in kinds 2 and 5, and the items list in kind 1.
     */
    @JvmField val target: Any?
    @JvmField val primaryText: String?
    @JvmField val secondaryText: String?
    @JvmField val argument: Any?
    @JvmField val detail: Serializable?
    @JvmField val extra: Any?
    @JvmField val lastValue: Any?

    constructor(
        repository: StoreSearchRepository?,
        primaryText: String?,
        secondaryText: String?,
        argument: Int?,
        detail: Int?,
        extra: Int?,
        disposable: CompositeDisposable?
    ) {
        // Kind 2 store search for subscribe: page, id and limit go into argument, detail and
        // extra, and the CompositeDisposable goes into lastValue.
        kind = 2
        this.target = repository
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.argument = argument
        this.detail = detail
        this.extra = extra
        this.lastValue = disposable
    }

    /**
     * Mosby calls this with the attached view, which is cast to the screen type the kind expects,
     * so the action must be posted to that screen's presenter.
     */
    override fun run(view: MvpView) {
        when (kind) {
            0 -> {
                // Kind 0 sign-up: target holds the confirm password, primaryText the email and
                // secondaryText the password; argument, detail and extra hold the first name, last
                // name and phone.
                val confirmPassword = target as String
                val firstName = argument as String
                val lastName = detail as String
                val phone = extra as String
                val presenter = lastValue as SignUpPresenter
                val signUpView = view as SignUpView
                val email = primaryText
                // A null email is validated as an empty string rather than throwing.
                val validation = FormValidation.validateEmail(email.orEmpty())
                // Every check runs even after an earlier one fails, so all field errors appear at
                // once; after the email check, isValid only ever turns false.
                var isValid: Boolean
                if (validation.valid == false) {
                    signUpView.showEmailError(validation.msg)
                    isValid = false
                } else {
                    isValid = true
                }
                val password = secondaryText
                val passwordValidation = FormValidation.validatePassword(password.orEmpty())
                if (passwordValidation.valid == false) {
                    signUpView.showPasswordError(passwordValidation.msg)
                    isValid = false
                }
                val confirmValidation = FormValidation.validatePassword(confirmPassword)
                if (confirmValidation.valid == false) {
                    signUpView.showConfirmPasswordError(confirmValidation.msg)
                    isValid = false
                }
                if (firstName.length == 0) {
                    signUpView.showFirstNameError()
                    isValid = false
                }
                if (lastName.length == 0) {
                    signUpView.showLastNameError()
                    isValid = false
                }
                // The phone must be exactly 10 characters: an empty or 9-character value shows the
                // phone error, while any 10-character value passes.
                if (phone.length == 0 || phone.length != 10) {
                    signUpView.showPhoneError()
                    isValid = false
                }
                // Password mismatch is checked only once every field passes, so a mismatched pair
                // together with a blank first name shows just the first-name error.
                if (isValid) {
                    if (password == confirmPassword) {
                        val signup = Signup(email, password, confirmPassword, phone, firstName, lastName, "Android")
                        // The built Signup goes back to the presenter as another view action, so
                        // it runs only if a view is still attached.
                        presenter.ifViewAttached(PresenterViewAction(presenter, signup, 5))
                    } else {
                        signUpView.showPasswordMismatchError()
                    }
                }
                return
            }
            3 -> {
                // Kind 3 checkout: primaryText, selectedId and userDetail feed the API call, while
                // context, secondaryText and orderType are used by the payment step after that
                // call succeeds.
                val presenter = target as CartCheckoutPresenter
                val selectedId = argument as Int?
                val userDetail = detail as CartUserDetail?
                val context = extra as Context?
                val orderType = lastValue as OrderType?
                val checkoutView = view as CartCheckoutView
                // The context Single is flat-mapped into the checkout request, so the request
                // starts only after the context Single succeeds; a failure there skips the request
                // and goes straight to onError.
                val authSingle = presenter.createContextSingle()
                val apiCallback = ApiCallbackFunction(presenter, primaryText, selectedId, userDetail)
                val flatMapFunction = CheckoutFunctionAdapter(apiCallback, 17)
                val single = SingleFlatMap(authSingle, flatMapFunction).applySchedulers()
                if (single != null) {
                    val paymentFunction = GatewayPaymentFunction(presenter, context, selectedId, secondaryText, orderType, userDetail)
                    val onSuccess = CheckoutFunctionAdapter(paymentFunction, 18)
                    val errorHandler = CheckoutErrorHandler(checkoutView, context, 3)
                    val onError = CheckoutFunctionAdapter(errorHandler, 19)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    single.subscribe(observer)
                    // Adding the observer to the presenter's CompositeDisposable lets disposing
                    // that container cancel the request; if disposables is null, the subscription
                    // still runs but is not tracked.
                    val disposables = presenter.disposables
                    if (disposables != null) {
                        disposables.add(observer)
                    }
                }
                return
            }
            else -> {
                // Kind 4 order history: the presenter sits in argument and the filter string in
                // target, which is the layout the kind-4 constructor writes.
                val presenter = argument as OrderHistoryPresenter
                val page = detail as Int?
                val pageSize = extra as Int?
                val filter = target as String?
                val status = lastValue as OrderStatus?
                val orderHistoryView = view as OrderHistoryView
                val authSingle = presenter.createContextSingle()
                val paymentFunction = GatewayPaymentFunction(presenter, page, primaryText, pageSize, secondaryText, filter)
                val flatMapFunction = DispatchingCallback(paymentFunction, 23)
                val single = SingleFlatMap(authSingle, flatMapFunction).applySchedulers()
                if (single != null) {
                    // Success goes through SwitchFunction with the requested page and status, and
                    // errors go to OrderHistoryResultHandler; both are bound to the attached view.
                    val switchFunction = SwitchFunction(orderHistoryView, page, status)
                    val onSuccess = DispatchingCallback(switchFunction, 24)
                    val resultHandler = OrderHistoryResultHandler(orderHistoryView, 2)
                    val onError = DispatchingCallback(resultHandler, 25)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    single.subscribe(observer)
                    val disposables = presenter.disposables
                    if (disposables != null) {
                        disposables.add(observer)
                    }
                }
                return
            }
        }
    }

    /**
     * RxJava calls this for each subscriber of a Single sourced from this object. Each branch
     * forwards the request's result or error to emitter; if the scheduled Single is null, nothing
     * subscribes and the emitter is never signalled.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (this.kind) {
            1 -> {
                // Kind 1 store details: items is turned into a JSON string sent with the request,
                // and Gson writes a null list as the text null.
                val items = target as List<*>?
                val repository = argument as RestaurantRepository
                val latitude = detail as Double?
                val longitude = extra as Double?
                val disposable = lastValue as CompositeDisposable?
                val itemsJson = Gson().toJson(items)
                val apiInterface = repository.api
                var single: Single<Response<StoreDetailResponse>>? = null
                if (apiInterface != null) {
                    val id = this.secondaryText
                    // The store id arrives as text: "42" becomes 42, while "abc" or null becomes a
                    // null id that is still sent rather than failing.
                    val storeId = id?.toIntOrNull()
                    single = apiInterface.getStoreDetails(primaryText, storeId, latitude, longitude, itemsJson)
                }
                val scheduledSingle = single.applySchedulers()
                if (scheduledSingle != null) {
                    val responseMapper = RestaurantResponseMapper(emitter, repository, 1)
                    val onSuccess = ResultHandlerE(responseMapper, 19)
                    val errorHandler = ErrorHandler(emitter, 16)
                    val onError = ResultHandlerE(errorHandler, 20)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    scheduledSingle.subscribe(observer)
                    // Registering the observer in the caller's CompositeDisposable lets the
                    // request be cancelled along with that container.
                    if (disposable != null) {
                        disposable.add(observer)
                    }
                }
                return
            }
            2 -> {
                // Kind 2 store search: primaryText and secondaryText are the first two search
                // parameters, followed by page, id and limit from argument, detail and extra.
                val repository = target as StoreSearchRepository
                val page = argument as Int?
                val id = detail as Int?
                val limit = extra as Int?
                val disposable = lastValue as CompositeDisposable?
                val apiInterface = repository.api
                // deleteCartItem-style guard: the search call is made only when repository.api is
                // non-null.
                val single = (if (apiInterface != null) apiInterface.getSearchData(primaryText, this.secondaryText, page, id, limit) else null).applySchedulers()
                if (single != null) {
                    val responseMapper = StoreSearchResponseMapper(emitter, repository, 0)
                    val onSuccess = ConsumerFunctionAdapter(responseMapper, 7)
                    val errorHandler = ErrorHandler(emitter, 26)
                    val onError = ConsumerFunctionAdapter(errorHandler, 8)
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    single.subscribe(observer)
                    if (disposable != null) {
                        disposable.add(observer)
                    }
                }
                return
            }
            else -> {
                // Kind 5 cart deletion: only primaryText, itemId and secondaryText are sent to
                // deleteCartItem.
                val repository = target as ShoppingCartRepository
                val itemId = argument as Int?
                val quantity = detail as Int?
                val position = extra as Int?
                val disposable = lastValue as CompositeDisposable?
                val apiInterface = repository.api
                val single = (if (apiInterface != null) apiInterface.deleteCartItem(primaryText, itemId, this.secondaryText) else null).applySchedulers()
                if (single != null) {
                    val deletedHandler = CartResultHandler(emitter, repository, 5)
                    val onSuccess = FunctionConsumer(deletedHandler, 12)
                    val errorFunction = ResultMapper(26)
                    val removeErrorHandler = CartRemoveErrorHandler(errorFunction, 12)
                    // The remove-error handler runs before emitter.onError, so its work is done
                    // before the downstream subscriber sees the failure.
                    val onError = Consumer<Throwable> { error ->
                        removeErrorHandler.accept(error)
                        emitter.onError(error)
                    }
                    val observer = ConsumerSingleObserver(onSuccess, onError)
                    single.subscribe(observer)
                    if (disposable != null) {
                        disposable.add(observer)
                    }
                }
                return
            }
        }
    }

    /**
     * Kind 3 checkout for run. The parameter order differs from the field order: the sixth
     * parameter fills secondaryText, and the last, orderType, goes into lastValue.
     */
    constructor(
        presenter: CartCheckoutPresenter?,
        primaryText: String?,
        argument: Int?,
        detail: CartUserDetail?,
        extra: Context?,
        secondaryText: String?,
        orderType: OrderType?
    ) {
        kind = 3
        this.target = presenter
        this.primaryText = primaryText
        this.argument = argument
        this.detail = detail
        this.extra = extra
        this.secondaryText = secondaryText
        this.lastValue = orderType
    }

    /**
     * Kind 4 order history for run: the presenter is stored in argument and the filter in target,
     * the layout run's else branch reads; page and pageSize go into detail and extra.
     */
    constructor(
        presenter: OrderHistoryPresenter?,
        detail: Int?,
        primaryText: String?,
        extra: Int?,
        secondaryText: String?,
        target: String?,
        status: OrderStatus?
    ) {
        kind = 4
        this.argument = presenter
        this.detail = detail
        this.primaryText = primaryText
        this.extra = extra
        this.secondaryText = secondaryText
        this.target = target
        this.lastValue = status
    }

    /**
     * Kind 5 cart-item deletion for subscribe: secondaryText is the fourth parameter, after the
     * item id in argument.
     */
    constructor(
        repository: ShoppingCartRepository?,
        primaryText: String?,
        argument: Int?,
        secondaryText: String?,
        detail: Int?,
        extra: Int?,
        disposable: CompositeDisposable?
    ) {
        kind = 5
        this.target = repository
        this.primaryText = primaryText
        this.argument = argument
        this.secondaryText = secondaryText
        this.detail = detail
        this.extra = extra
        this.lastValue = disposable
    }

    /**
     * Kind 0 sign-up for run: the last four strings are the confirm password, first name, last
     * name and phone, read back from target, argument, detail and extra in that order.
     */
    constructor(
        primaryText: String?,
        secondaryText: String?,
        target: String?,
        argument: String?,
        detail: String?,
        extra: String?,
        presenter: SignUpPresenter?
    ) {
        kind = 0
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.target = target
        this.argument = argument
        this.detail = detail
        this.extra = extra
        this.lastValue = presenter
    }

    /**
     * Kind 1 store details for subscribe: items comes first, the repository is stored in argument,
     * and latitude and longitude go into detail and extra.
     */
    constructor(
        items: List<*>?,
        repository: RestaurantRepository?,
        primaryText: String?,
        secondaryText: String?,
        detail: Double?,
        extra: Double?,
        disposable: CompositeDisposable?
    ) {
        kind = 1
        this.target = items
        this.argument = repository
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.detail = detail
        this.extra = extra
        this.lastValue = disposable
    }
}
