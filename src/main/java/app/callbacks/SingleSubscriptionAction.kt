/*
 * One class serves as four callback types: a Mosby view action (run), an RxJava Single source
 * (subscribe), a cancel listener for an AndroidX CancellationSignal (onCancel) and a Play services
 * task continuation (then). The three untyped slots first, second and third are cast to different
 * types depending on the entry point and on kind, so the constructor arguments must match what the
 * chosen branch casts them to, or a ClassCastException is thrown. In run, most branches flatMap
 * the presenter's context Single into a request, subscribe a ConsumerSingleObserver with success
 * and error handlers, and add that observer to the presenter's CompositeDisposable. In subscribe,
 * the branches call one HTTP API method on a repository and route its outcome into the given
 * emitter.
 */
package app.callbacks

import account.AccountLambda
import address.AddressFunction
import addresses.AddressPresenterLambda
import addresses.NotificationFunction
import android.content.Context
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import androidx.transition.Transition
import appinfo.AppInfoFunction
import R.CartViewCallback
import cart.ResultFunction
import checkout.CartFunction
import checkout.CheckoutFunction
import checkout.CheckoutIntLambda
import checkout.CheckoutPresenterLambda
import checkout.CheckoutViewCallback
import checkout.CheckoutViewLambda
import checkout.PairFunction
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.homeCategories.CategoryListPresenter
import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView
import com.app.foodmandu.feature.shared.repository.CategoryListRepository
import com.app.foodmandu.feature.shared.repository.DeleteAccountRepository
import com.app.foodmandu.feature.shared.repository.HomeRepository
import com.app.foodmandu.feature.shared.repository.OrderRepository
import com.app.foodmandu.model.AddAddressDTO
import com.app.foodmandu.model.CancelOrderRequest
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.listener.UserProfileListener
import com.app.foodmandu.model.login.SocialLoginRequest
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.feature.account.AccountLogOutCallback
import com.app.foodmandu.mvpArch.feature.account.AccountPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutHomePageCallback
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView
import com.app.foodmandu.mvpArch.feature.categoryDetail.CategoryDetailSetListCallback
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapCallback
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapPresenter
import com.app.foodmandu.mvpArch.feature.customLocation.DirectionMapView
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressPresenter
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressHomePageCallback
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationView
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationCallback
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationClickCallback
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationFunction
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationView
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailEmitterRelay
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.PageResultHandler
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchView
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixPresenter
import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixView
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultPresenter
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView
import com.app.foodmandu.util.FormValidation
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.asSingleOrNull
import com.app.foodmandu.util.extensions.toRequestBody
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import tokens.LoginCallbackDispatcher
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import emitters.ConsumerWrapper
import emitters.EmitterCallback
import emitters.EmitterHandler
import emitters.EmitterRepositoryHandler
import emitters.EmitterResultHandler
import handlers.ConsumerHandler
import handlers.NoArgHandler
import handlers.ViewHandler
import host.HostViewCallback
import io.reactivex.SingleSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import java.util.concurrent.atomic.AtomicBoolean
import lambdas.PairLambda
import location.LocationFunction
import login.LoginViewCallback
import menulambdas.MenuFunction
import rating.RatingViewCallback
import rxlambdas.FunctionConsumer
import rxlambdas.PresenterFunction
import rxlambdas.ViewConsumer
import search.SearchFunction
import search.SearchViewCallback
import storemenu.MenuViewError
import storemenu.MenuViewResult
import voucher.VoucherViewCallback

/**
 * Shared action used as a view action, a single source, a cancel listener and a task
 * continuation; [kind] selects the work that is done.
 */
class SingleSubscriptionAction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : MvpBasePresenter.ViewAction<MvpView>, SingleOnSubscribe<Any?>,
    CancellationSignal.OnCancelListener, Continuation<Any?, Any?> {
    /**
     * Copies the outcome of a finished task into first, a TaskCompletionSource; second is an
     * AtomicBoolean that may be shared between continuations and third is the
     * CancellationTokenSource to cancel. The branches are tried in order, so a successful task
     * never reaches the exception or cancel checks.
     */
    override fun then(completedTask: Task<Any?>): Any? {
        val completionSource = first as TaskCompletionSource<Any?>
        val completed = second as AtomicBoolean
        val cts = third as CancellationTokenSource
        when {
            // TaskCompletionSource.setResult and setException throw IllegalStateException if the
            // source's task has already completed, so only one continuation may complete a given
            // source this way.
            completedTask.isSuccessful -> completionSource.setResult(completedTask.result)
            completedTask.exception != null -> completionSource.setException(completedTask.exception!!)
            // Reached only when the task neither succeeded nor has an exception, which is the
            // canceled case. getAndSet(true) returns the previous value, so the first canceled
            // task only sets the flag, and cts.cancel() runs only when the flag was already true.
            // For example, flag false, then one canceled task: the flag becomes true and nothing
            // is canceled; a second canceled task then triggers cancel().
            completed.getAndSet(true) -> cts.cancel()
        }
        // The returned value is an already completed task holding null, so whatever chains on this
        // continuation sees success whichever branch ran above.
        return Tasks.forResult(null)
    }

    /**
     * With first as a Runnable, second as a Transition and third as a second Runnable: when first
     * is present, only it runs; otherwise the transition is cancelled and the second runnable
     * runs. In that second path both transition and the second runnable must be non-null, because
     * the !! operators throw NullPointerException.
     */
    private fun runOrCancel() {
        val runnable = first as Runnable?
        val transition = second as Transition?
        val oppositeRunnable = third as Runnable?
        if (runnable != null) {
            runnable.run()
        } else {
            // The transition is cancelled before the second runnable runs, so that runnable sees
            // the transition already stopped.
            androidx.transition.TransitionCancel.cancel(transition!!)
            oppositeRunnable!!.run()
        }
    }

    /**
     * Cancellation of the CancellationSignal is handled by the same run-or-cancel logic,
     * independent of kind.
     */
    override fun onCancel() {
        runOrCancel()
    }

    /**
     * Mosby calls this with the attached view. Every branch reads its inputs from the three slots.
     * Where a branch writes view as SomeView, an attached view of another type fails that cast
     * before any request is made. Branches that never cast view use it only through their
     * presenter and callbacks.
     */
    override fun run(view: MvpView) {
        // Only the listed values have their own branch. Any other value, including the kinds that
        // subscribe handles, falls through to the notification branch at the end.
        when (kind) {
            // Loads the category list. first is a CategoryListPresenter, second an optional
            // FragmentActivity and third an optional CategoryDetailSetListCallback, which also
            // feeds the error handler.
            0 -> {
                val presenter = first as CategoryListPresenter
                val activity = second as FragmentActivity?
                val callback = third as CategoryDetailSetListCallback?
                val latitude: String?
                val longitude: String?
                if (LocationPreference.savedAddress != null) {
                    // Coordinates are sent only when a saved address exists. Without one, both
                    // values are null, so the request is made with no location instead of stale
                    // coordinates.
                    latitude = LocationPreference.latitude
                    longitude = LocationPreference.longitude
                } else {
                    latitude = null
                    longitude = null
                }
                // SingleFlatMap subscribes to the presenter's context Single and passes its
                // success value to the mapper, which must return the next SingleSource. An error
                // from the context Single skips the mapper and goes straight to the observer's
                // error handler.
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    FunctionLambda(CallbackLambda(presenter, latitude, longitude), 3)
                ).asSingleOrNull()
                // When asSingleOrNull yields null, nothing is subscribed and neither handler is
                // ever called. The same guard is used in every branch below.
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        FunctionLambda(PresenterLambda(presenter, 0, activity, callback), 4),
                        FunctionLambda(CallbackLambda(callback, 0), 0)
                    )
                    // The subscription starts before the observer is registered. If the
                    // presenter's CompositeDisposable has already been disposed, add disposes the
                    // observer at once; if disposables is null, the observer is never tracked and
                    // cannot be disposed through the presenter.
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Order history detail. first is an OrderHistoryDetailPresenter, second the optional
            // OrderHistory and third an optional Context, both handed to the success handler.
            1 -> {
                val presenter = first as OrderHistoryDetailPresenter
                val orderHistory = second as OrderHistory?
                val context = third as Context?
                view as OrderHistoryDetailView
                // A new SyneVikDbManager is created on every run, so no manager instance is shared
                // between calls.
                val manager = SyneVikDbManager()
                // Unlike most branches, this one does not flatMap the presenter's context Single;
                // the Single is created directly from the database manager's source.
                val single = SingleCreate<Any?>(SourceLambda(manager, 8)).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        ConsumerHandler(PairLambda(orderHistory, context, 5), 16),
                        ConsumerHandler(ViewHandler(view, 11), 17)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Splash screen home categories. first is a SplashScreenPresenter, second an optional
            // BaseMvpActivity and third an optional HomeCategoriesListener, which is also given to
            // the error handler.
            2 -> {
                val presenter = first as SplashScreenPresenter
                val activity = second as BaseMvpActivity<*, *>?
                val listener = third as HomeCategoriesHttpService.HomeCategoriesListener?
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    FunctionConsumer(PresenterFunction(presenter, 1), 4)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        FunctionConsumer(PresenterLambda(presenter, 3, activity, listener), 5),
                        FunctionConsumer(CallbackLambda(listener, 8), 6)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Social login from the splash screen. first is a SplashScreenPresenter, second the
            // SocialLoginRequest and third the SocialLogin passed with the view to the success
            // handler.
            3 -> {
                val presenter = first as SplashScreenPresenter
                val request = second as SocialLoginRequest?
                val socialLogin = third as SocialLogin?
                view as SplashScreenView
                // loginInteractor is dereferenced without a null check here, while the
                // login-screen branch for kind 25 does check it.
                val interactor = presenter.loginInteractor
                val disposables = presenter.disposables
                val repository = interactor.loginRepository
                // With no login repository, create stays null, asSingleOrNull is given null, and
                // no request is made.
                val create = if (repository != null) {
                    SingleCreate<Any?>(app.cart.handler.RequestDispatcher(request, 1, repository, disposables))
                } else {
                    null
                }
                val single = create.asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        FunctionConsumer(PairLambda(view, socialLogin, 7), 7),
                        ConsumerHandler(ViewConsumer(view, 0), 27)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Store menu update. first is a StoreMenuPresenter, second the FoodCart sent to the
            // request and third the list position that the success handler receives.
            8 -> {
                val presenter = first as StoreMenuPresenter
                val cart = second as FoodCart?
                val position = third as Int?
                view as StoreMenuView
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    MenuFunction(PairLambda(presenter, cart, 20), 12)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        MenuFunction(MenuViewResult(view, position, 1), 13),
                        MenuFunction(MenuViewError(view, 5), 14)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Account logout. first is an AccountPresenter, second an optional FragmentActivity
            // and third an optional AccountLogOutCallback; the error handler receives both the
            // callback and the presenter.
            9 -> {
                val presenter = first as AccountPresenter
                val activity = second as FragmentActivity?
                val callback = third as AccountLogOutCallback?
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    MenuFunction(AccountLambda(presenter), 28)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        MenuFunction(PresenterLambda(presenter, 4, activity, callback), 29),
                        MenuFunction(AccountLambda(callback, presenter), 26)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Store search. first is a StoreSearchPresenter, second the query text and third the
            // page number, both forwarded to the presenter's request.
            10 -> {
                val presenter = first as StoreSearchPresenter
                val query = second as String?
                val page = third as Int?
                view as StoreSearchView
                // When the view reports it is offline, the branch returns without any request or
                // view call. When online, loading is hidden before the request is built.
                if (view.isOnline()) {
                    view.hideLoading()
                    val single = SingleFlatMap<Any?, Any?>(
                        presenter.createContextSingle(),
                        SearchFunction(PresenterLambda(presenter, 5, query, page), 6)
                    ).asSingleOrNull()
                    if (single != null) {
                        val observer = ConsumerSingleObserver<Any?>(
                            SearchFunction(SearchViewCallback(view, 4), 7),
                            SearchFunction(SearchViewCallback(view, 5), 8)
                        )
                        single.subscribe(observer)
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Universal search host. The slot order differs here: first is a non-null Context,
            // second the HostActivityPresenter and third the query.
            11 -> {
                val context = first as Context
                val presenter = second as HostActivityPresenter
                val query = third as String?
                view as HostActivityView
                // Both the system connectivity check and the view's own isOnline must pass. If
                // either fails, nothing is requested and the view is not touched.
                if (Util.isNetworkConnected(context) && view.isOnline()) {
                    // The interactor's repository is only tested for null here; it is not passed
                    // to RestRequestSubscriber, which receives just the context and the query.
                    val create = if (presenter.interactor.repository != null) {
                        SingleCreate<Any?>(app.callback.RestRequestSubscriber(context, query))
                    } else {
                        null
                    }
                    if (create != null) {
                        val single = create.asSingleOrNull()
                        if (single != null) {
                            val observer = ConsumerSingleObserver<Any?>(
                                SearchFunction(HostViewCallback(view, 3), 22),
                                SearchFunction(HostViewCallback(view, 4), 23)
                            )
                            single.subscribe(observer)
                            presenter.disposables?.add(observer)
                        }
                    }
                }
            }
            // Checkout home page. first is a CartCheckoutPresenter, second an optional
            // FragmentActivity and third an optional CartCheckoutHomePageCallback; activity and
            // callback go to the success handler, and the callback also goes to the error handler.
            12 -> {
                val presenter = first as CartCheckoutPresenter
                val activity = second as FragmentActivity?
                val callback = third as CartCheckoutHomePageCallback?
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    CheckoutFunction(CheckoutPresenterLambda(presenter, 0), 5)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        CheckoutFunction(PairLambda(activity, callback, 28), 6),
                        CheckoutFunction(CallbackLambda(callback, 13), 7)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Checkout request for one cart. second is the cart id sent to the presenter and third
            // a message string handed to the success handler.
            13 -> {
                val presenter = first as CartCheckoutPresenter
                val cartId = second as Int?
                val message = third as String?
                view as CartCheckoutView
                // Progress is hidden before the request is built, not when it completes. Kinds 14,
                // 17 and 20 follow the same order.
                view.hideProgress()
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    CheckoutFunction(CheckoutIntLambda(presenter, cartId, 0), 14)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        CheckoutFunction(CheckoutViewLambda(view, message, 1), 15),
                        CheckoutFunction(CheckoutViewCallback(view, 15), 16)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Voucher apply at checkout. second is the AddVoucherRequest sent to the presenter and
            // third the message given to the success handler.
            14 -> {
                val presenter = first as CartCheckoutPresenter
                val voucherRequest = second as AddVoucherRequest?
                val message = third as String?
                view as CartCheckoutView
                view.hideProgress()
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    CheckoutFunction(PairFunction(presenter, voucherRequest, 1), 23)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        CheckoutFunction(CheckoutViewLambda(view, message, 2), 24),
                        CheckoutFunction(CheckoutViewCallback(view, 18), 25)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Cart fragment request. first is a CartFragmentPresenter, second the cart id and
            // third a code string, both forwarded to the presenter's request.
            15 -> {
                val presenter = first as CartFragmentPresenter
                val cartId = second as Int?
                val code = third as String?
                view as CartFragmentView
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    CartFunction(PresenterLambda(presenter, 7, cartId, code), 26)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        CartFunction(CartViewCallback(view, 5), 27),
                        CartFunction(CartViewCallback(view, 6), 28)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Rating submission. Here first is the optional DormeNixActivity and second the
            // DormeNixPresenter, the reverse of most branches; third is the rating string sent
            // with the request.
            16 -> {
                val activity = first as DormeNixActivity?
                val presenter = second as DormeNixPresenter
                val rating = third as String?
                view as DormeNixView
                // Progress is shown on the activity before the request is built, and the cast of
                // view to DormeNixView above must succeed first.
                Util.showProgress(activity)
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    ResultFunction(PairFunction(presenter, rating, 12), 11)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        ResultFunction(RatingViewCallback(view, 0), 12),
                        ResultFunction(RatingViewCallback(view, 1), 13)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Voucher vault listing. second is the page and third the voucher type, both forwarded
            // to the presenter's request.
            17 -> {
                val presenter = first as VoucherVaultPresenter
                val page = second as Int?
                val type = third as Int?
                view as VoucherVaultView
                view.hideProgress()
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    ResultFunction(PresenterLambda(presenter, 8, page, type), 21)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        ResultFunction(VoucherViewCallback(view, 2), 22),
                        ResultFunction(VoucherViewCallback(view, 3), 23)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Saving a delivery address. first must be a non-null UserAddress, because the cast to
            // a non-null type fails on null; second is the presenter and third an optional
            // add-or-update listener.
            18 -> {
                val address = first as UserAddress
                val presenter = second as CartDeliveryToAddressPresenter
                val listener = third as UserProfileListener.UserAddressAddOrUpdateListener?
                view as CartDeliveryToAddressView
                // Every field is copied positionally into AddAddressDTO, so the argument order
                // must match the DTO constructor's parameter order. Swapping two parameters of the
                // same type would compile but send values in the wrong fields.
                val dto = AddAddressDTO(
                    address.addressId, address.userId, address.firstName, address.lastName,
                    address.fullName, address.email, address.organization, address.address1,
                    address.address2, address.phone1, address.phone2, address.locationLat,
                    address.locationLng, address.addressTitle, address.isDefault
                )
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    AddressFunction(app.cart.actions.SwitchFunction(presenter, dto, 16), 0)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        AddressFunction(app.cart.actions.SwitchFunction(listener, view, 17), 1),
                        AddressFunction(CallbackLambda(view, 21), 2)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Map directions. second is the origin and third the destination, both as strings
            // forwarded to the presenter.
            20 -> {
                val presenter = first as DirectionMapPresenter
                val origin = second as String?
                val destination = third as String?
                view as DirectionMapView
                view.hideProgress()
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    LocationFunction(PresenterLambda(presenter, 9, origin, destination), 12)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        LocationFunction(DirectionMapCallback(view, 0), 7),
                        LocationFunction(DirectionMapCallback(view, 1), 8)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Preferred location lookup. second and third are the latitude and longitude strings
            // forwarded to the presenter.
            21 -> {
                val presenter = first as PreferredLocationPresenter
                val latitude = second as String?
                val longitude = third as String?
                view as PreferredLocationView
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    LocationFunction(PresenterLambda(presenter, 11, latitude, longitude), 29)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        PreferredLocationFunction(PreferredLocationCallback(view, 0), 0),
                        PreferredLocationFunction(PreferredLocationCallback(view, 1), 1)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Preferred location click. first is the PreferredLocationPresenter, second the
            // optional PreferredLocationActivity and third the click callback.
            22 -> {
                val presenter = first as PreferredLocationPresenter
                val activity = second as PreferredLocationActivity?
                val callback = third as PreferredLocationClickCallback?
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    PreferredLocationFunction(ActionDispatcher(presenter, 4), 2)
                ).asSingleOrNull()
                if (single != null) {
                    // callback!! is evaluated while the observer is built, after the Single is
                    // created but before it is subscribed. A null callback therefore throws here,
                    // and no request is started.
                    val observer = ConsumerSingleObserver<Any?>(
                        LocationFunction(app.cart.actions.SwitchFunction(activity, callback, 25), 27),
                        LocationFunction(ActionDispatcher(callback!!, 3), 28)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Universal search page. second is the query and third the page number, which goes to
            // the request and to both result handlers.
            23 -> {
                val presenter = first as UniversalSearchPresenter
                val query = second as String?
                val page = third as Int?
                view as UniversalSearchView
                // The wrapper is cast to RxJava's Function type so SingleFlatMap accepts it as the
                // mapper. The cast is unchecked, so a wrong type fails only when the mapper is
                // invoked.
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    CallbackDispatcher(PresenterLambda(presenter, 13, query, page), 9) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        CallbackDispatcher(PageResultHandler(view, page, 0), 10),
                        CallbackDispatcher(PageResultHandler(view, page, 1), 11)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Social login from the login screen. It follows kind 3, but hides progress first and
            // tolerates a missing interactor.
            25 -> {
                val presenter = first as LoginPresenter
                val request = second as SocialLoginRequest?
                val socialLogin = third as SocialLogin?
                view as LoginView
                view.hideProgress()
                val interactor = presenter.loginInteractor
                var create: SingleCreate<Any?>? = null
                // If either the interactor or its repository is null, create stays null and no
                // request is made, so the error handler is not called either.
                if (interactor != null) {
                    val disposables = presenter.disposables
                    val repository = interactor.loginRepository
                    if (repository != null) {
                        create = SingleCreate(app.cart.handler.RequestDispatcher(request, 1, repository, disposables))
                    }
                }
                val single = create.asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        LoginCallbackDispatcher(StoreDetailEmitterRelay(view, socialLogin, 11), 14),
                        LoginCallbackDispatcher(LoginViewCallback(view, 4), 15)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            // Email and password login. first is the optional email, second the password (which
            // must not be null) and third the LoginPresenter.
            26 -> {
                val email = first as String?
                val password = second as String
                val presenter = third as LoginPresenter
                view as LoginView
                // Both the e-mail check and a non-empty password are needed before logging in
                val emailValidation = FormValidation.validateEmail(email ?: "")
                var isValid: Boolean
                // An invalid email shows its message through showMessageResId, while an empty
                // password uses showErrorResId, so the two failures are reported through different
                // view methods.
                if (emailValidation.valid == false) {
                    view.showMessageResId(emailValidation.msg)
                    isValid = false
                } else {
                    isValid = true
                }
                // The password check builds its own Validation object instead of calling a
                // FormValidation helper; only the length is checked, so a password made only of
                // spaces counts as valid.
                val passwordValidation = FormValidation.Validation()
                if (password.length == 0) {
                    passwordValidation.valid = false
                    passwordValidation.msg = 2132017344
                } else {
                    passwordValidation.valid = true
                }
                // Both checks always run, so both messages can appear together. For example, with
                // email "" and password "", the email message is shown, then the password error,
                // isValid ends false and no login is started.
                if (passwordValidation.valid == false) {
                    view.showErrorResId(passwordValidation.msg)
                    isValid = false
                }
                // Mosby's ifViewAttached runs the login action only when a view is still attached,
                // so a view detached after validation gets no request.
                if (isValid) {
                    presenter.ifViewAttached(
                        app.callbacks4.RequestDispatcher(presenter as Any, email, password, presenter.disposables, 13)
                    )
                }
            }
            // Delivery address management. first is a ManageDeliveryAddressPresenter, second an
            // optional FragmentActivity and third the callback.
            27 -> {
                val presenter = first as ManageDeliveryAddressPresenter
                val activity = second as FragmentActivity?
                val callback = third as ManageDeliveryAddressHomePageCallback?
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    LoginCallbackDispatcher(AddressPresenterLambda(presenter, 0), 25) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        LoginCallbackDispatcher(StoreDetailEmitterRelay(activity, callback, 13), 26),
                        LoginCallbackDispatcher(ActionDispatcher(callback!!, 18), 27)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
            else -> {
                // Notifications, reached by every kind without its own branch. second is the page,
                // forwarded to the request and to the error handler, and third the position used
                // by the request.
                val presenter = first as NotificationPresenter
                val page = second as Int?
                val position = third as Int?
                view as NotificationView
                val single = SingleFlatMap<Any?, Any?>(
                    presenter.createContextSingle(),
                    NotificationFunction(PresenterLambda(presenter, 14, page, position), 6)
                ).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        NotificationFunction(ActionDispatcher(view, 19), 7),
                        NotificationFunction(StoreDetailEmitterRelay(page, view, 14), 8)
                    )
                    single.subscribe(observer)
                    presenter.disposables?.add(observer)
                }
            }
        }
    }

    /**
     * RxJava calls this when the Single is subscribed. SingleCreate catches any exception thrown
     * here, including a failed slot cast, and passes it to the emitter as an error.
     */
    @Throws(Exception::class)
    override fun subscribe(e: SingleEmitter<Any?>) {
        // Each branch calls one HTTP API method on the repository's httpApi. If httpApi is null,
        // the safe call gives null, nothing is subscribed, and this method makes no call on e.
        when (kind) {
            // Home page layout. first is a CategoryListRepository, second the request path and
            // third an optional CompositeDisposable that the observer is added to.
            4 -> {
                val repository = first as CategoryListRepository
                val path = second as String?
                val disposables = third as CompositeDisposable?
                val api = repository.httpApi
                // The API call only builds the request Single; the HTTP request starts when it is
                // subscribed below.
                val single = (api?.getHomePageLayout(path)).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        FunctionConsumer(PairLambda(e, repository, 8), 23),
                        FunctionConsumer(EmitterHandler(e, 1), 24)
                    )
                    // As in run, subscribing happens before the observer is added, so a disposed
                    // composite stops the call immediately, and a null composite leaves it
                    // untracked.
                    single.subscribe(observer)
                    disposables?.add(observer)
                }
            }
            // Delete-account form. first is a DeleteAccountRepository, second the path and third
            // an optional CompositeDisposable.
            5 -> {
                val repository = first as DeleteAccountRepository
                val path = second as String?
                val disposables = third as CompositeDisposable?
                val api = repository.httpApi
                val single = (api?.getDeleteForm(path)).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        FunctionConsumer(EmitterHandler(e, repository, 4), 29),
                        ConsumerWrapper(EmitterHandler(e, 5), 0)
                    )
                    single.subscribe(observer)
                    disposables?.add(observer)
                }
            }
            // Click logging. third must be a non-null LogAction, which is converted to a request
            // body together with the path.
            6 -> {
                val repository = first as HomeRepository
                val path = second as String?
                val logAction = third as LogAction
                val api = repository.httpApi
                val single = (api?.logClickAction(path, logAction.toRequestBody())).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        ConsumerWrapper(EmitterRepositoryHandler(e, repository, 0), 1),
                        SourceLambda(NoArgHandler(1), 4)
                    )
                    single.subscribe(observer)
                    // This branch tracks the observer in the repository's own disposables rather
                    // than a passed composite, because third holds the LogAction.
                    repository.disposables?.add(observer)
                }
            }
            // Cancelling a recurring order. second must be a non-null CancelOrderRequest,
            // converted to the request body; no path is sent.
            7 -> {
                val repository = first as OrderRepository
                val request = second as CancelOrderRequest
                val disposables = third as CompositeDisposable?
                val api = repository.httpApi
                var observer: ConsumerSingleObserver<Any?>? = null
                val single = (api?.cancelRecurringOrder(request.toRequestBody())).asSingleOrNull()
                if (single != null) {
                    observer = ConsumerSingleObserver(
                        ConsumerWrapper(EmitterResultHandler(e, repository, 0), 11),
                        ConsumerWrapper(EmitterHandler(e, 11), 12)
                    )
                    single.subscribe(observer)
                }
                // The observer is tracked only when both it and the composite exist. It is null
                // when no Single was created, so nothing is added in that case.
                if (observer != null && disposables != null) {
                    disposables.add(observer)
                }
            }
            else -> {
                // App info, reached by every kind other than 4 to 7. first is an
                // AppInfoRepository, second the path and third an optional CompositeDisposable.
                val repository = first as AppInfoRepository
                val path = second as String?
                val disposables = third as CompositeDisposable?
                val api = repository.httpApi
                val single = (api?.getAppInfo(path)).asSingleOrNull()
                if (single != null) {
                    val observer = ConsumerSingleObserver<Any?>(
                        AppInfoFunction(StoreDetailEmitterRelay(e, repository, 23), 10),
                        AppInfoFunction(EmitterCallback(e, 2), 11)
                    )
                    single.subscribe(observer)
                    disposables?.add(observer)
                }
            }
        }
    }

}
