/*
 * Runs one presenter request chosen by the integer kind. The constructor stores two untyped slots,
 * target and argument, and run casts them and the view it receives to the presenter, view and
 * request types that kind expects. Most branches do the same four things. They build a
 * SingleFlatMap that waits for the presenter's context Single and then maps it through a request
 * step. They subscribe a success consumer and an error consumer, each wrapped around the typed
 * view, and store the resulting Disposable in the presenter's disposables. The class is also a
 * Google Maps marker click listener, and for that use target and argument hold a BooleanRef and a
 * MapActivity.
 */
package app.shoppingcart

import app.callbacks.CallbackAdapter
import app.callbacks.LambdaDispatcher
import app.cart.actions.CartCheckoutCallback3
import app.cart.actions.CartTokenFunction
import app.cart.actions.DispatchingAction
import app.cart.actions.SwitchFunction
import R.CartViewCallback
import R.ListenerAdapter
import app.ui.changepassword.ChangePasswordCallback
import app.deleteaccount.actions.DeleteAccountViewCallback
import app.editcart.EditShoppingCartCallback
import app.feedback.rx.FeedbackCallback
import app.callback.ConsumerFunctionAdapter
import app.privomex.lambda.DispatchFunction
import app.callbacks4.DispatchingCallback
import app.callbacks4.OrderHistoryDetailCallback
import app.callbacks4.ResultMapper
import profile.RxDispatcher
import profile.UpdateProfileCallback
import app.shoppingcart.dialog.ShoppingCartDialogCallback
import app.presenter.action.SignUpCallback
import splash.FunctionCallbackAdapter
import splash.SplashCallback
import app.callbacks6.ActionDispatcher
import app.callbacks6.FavouriteViewCallback
import app.storemenu.StoreMenuViewCallback
import app.callbacks7.StoreSearchViewCallback
import app.cart.handler.SplashTokenRequest
import app.search.host.HostActivityCallback
import app.ui.vouchervault.VoucherVaultCallback
import app.ui.vouchervault.VoucherVaultCallback2
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Signup
import com.app.foodmandu.model.UpdateProfile
import com.app.foodmandu.model.changePassword.ChangePasswordRequest
import com.app.foodmandu.model.deleteAccount.DeleteAccountRequest
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter
import com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordView
import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.MapActivity
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogView
import com.app.foodmandu.mvpArch.feature.reOrder.ReOrderDataClass
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCart.ShoppingCartView
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogPresenter
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogView
import com.app.foodmandu.mvpArch.feature.signUp.SignUpPresenter
import com.app.foodmandu.mvpArch.feature.signUp.SignUpView
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenPresenter
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouritePresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeFavouriteFragment.StoreMenuFavouriteView
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuView
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchPresenter
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchView
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfilePresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.UpdateProfileView
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountView
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultPresenter
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultActivity
import com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultView
import com.app.foodmandu.util.extensions.toNullable
import com.app.foodmandu.util.extensions.toRequestBody
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.gson.Gson
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleFlatMap
import kotlin.jvm.internal.Ref

/**
 * Runs one of several presenter requests against a view, selected by [kind],
 * and toggles a flag when a map marker is clicked.
 */
class PresenterViewAction<V : MvpView>(
    val target: Any?,
    val argument: Any?,
    val kind: Int
) : MvpBasePresenter.ViewAction<V>, GoogleMap.OnMarkerClickListener {
    /**
     * Mosby calls this with the view that the presenter's action is run against. Each branch casts
     * target, argument and view with as, which is not checked at compile time. A kind paired with
     * the wrong objects therefore throws ClassCastException before any request is built. Nullable
     * casts such as argument as String? let a null argument through to the request step.
     */
    override fun run(view: V) {
        // Kinds 0 to 26 and 28 have branches of their own. Kind 27 and every other value, negative
        // numbers included, fall to the else branch, which treats the slots as an
        // EditShoppingCartDialogPresenter and a FoodCart.
        when (kind) {
            // Shopping cart request with a String argument. By RxJava's flatMap contract, the
            // request step runs only after the presenter's context Single emits. The first
            // subscribe consumer then receives the success value and the second receives the
            // Throwable. This branch changes no progress indicator before subscribing.
            0 -> {
                val presenter = target as ShoppingCartPresenter
                val value = argument as String?
                val typedView = view as ShoppingCartView
                // If toNullable yields null, the ?.let body is skipped, so nothing is subscribed
                // and no Disposable is recorded. The same pattern holds in every branch below.
                // When presenter.disposables is null the subscription still runs but is not
                // stored, so clearing that container cannot cancel it.
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        CallbackAdapter(
                            DispatchFunction(presenter, value, 1),
                            12
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        CallbackAdapter(
                            ShoppingCartCallback(typedView, 0),
                            7
                        ),
                        CallbackAdapter(
                            ShoppingCartCallback(typedView, 1),
                            8
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Shopping cart dialog request with a FavouriteItem. The presenter and view are cast
            // the same way as in kind 2.
            1 -> {
                val presenter = target as ShoppingCartDialogPresenter
                val value = argument as FavouriteItem?
                val typedView = view as ShoppingCartDialogView
                // hideProgress runs synchronously before the chain is built, so the view's
                // progress state changes even when toNullable yields null and no request follows.
                typedView.hideProgress()
                // The request step passes 2 to DispatchFunction and the two view callbacks pass 2
                // and 3. Kind 2 passes 3, 0 and 1 on the same classes, and these integers are the
                // only difference between the two branches apart from the argument type.
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        CallbackAdapter(
                            DispatchFunction(presenter, value, 2),
                            21
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        CallbackAdapter(
                            ShoppingCartDialogCallback(typedView, 2),
                            22
                        ),
                        CallbackAdapter(
                            ShoppingCartDialogCallback(typedView, 3),
                            23
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Same dialog presenter and view as kind 1, but the argument is a FoodCart. A
            // FavouriteItem placed in argument here fails the cast before hideProgress is reached.
            2 -> {
                val presenter = target as ShoppingCartDialogPresenter
                val value = argument as FoodCart?
                val typedView = view as ShoppingCartDialogView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        CallbackAdapter(
                            DispatchFunction(presenter, value, 3),
                            24
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        CallbackAdapter(
                            ShoppingCartDialogCallback(typedView, 0),
                            19
                        ),
                        CallbackAdapter(
                            ShoppingCartDialogCallback(typedView, 1),
                            20
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // The slots are swapped in this branch: target is the list of Food and argument is the
            // presenter. Nothing waits on the presenter's context Single. Each food gets its own
            // SingleCreate, so a list of three foods starts three independent requests and adds
            // three Disposables, and an empty list starts none.
            3 -> {
                val presenter = argument as OrderHistoryDetailPresenter
                val typedView = view as OrderHistoryDetailView
                // The element type of MutableList<Food> is erased, so this cast checks only that
                // target is a list. An element of another type fails only when the loop reads it
                // as a Food.
                for (food in target as MutableList<Food>) {
                    // Each Single is built from the current food's productDeliveryTargetId. The
                    // success consumer is given that same food object, so every result is paired
                    // with the item that started its request.
                    val deliveryTargetId = food.productDeliveryTargetId
                    toNullable(
                        SingleCreate(
                            ActionDispatcher(deliveryTargetId, 2)
                        )
                    )?.let { single ->
                        single.subscribe(
                            DispatchingCallback(
                                LambdaDispatcher(
                                    food,
                                    6
                                ),
                                14
                            ),
                            DispatchingCallback(
                                ResultMapper(0),
                                15
                            )
                        ).also { observer ->
                            presenter.disposables?.add(observer)
                        }
                    }
                }
            }
            // Re-order request with a ReOrderDataClass. Unlike kind 3, target is the presenter
            // here, and the request waits for the context Single as the other flat-mapped branches
            // do. The wrappers are DispatchingCallback throughout.
            4 -> {
                val presenter = target as OrderHistoryDetailPresenter
                val value = argument as ReOrderDataClass?
                val typedView = view as OrderHistoryDetailView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingCallback(
                            DispatchFunction(presenter, value, 4),
                            0
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        DispatchingCallback(
                            OrderHistoryDetailCallback(typedView, 3),
                            1
                        ),
                        DispatchingCallback(
                            OrderHistoryDetailCallback(typedView, 4),
                            2
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Sign up request carrying a Signup. hideProgress is called before subscribing, and
            // the success and error paths use SignUpCallback with 0 and 1.
            5 -> {
                val presenter = target as SignUpPresenter
                val value = argument as Signup?
                val typedView = view as SignUpView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingCallback(
                            DispatchFunction(presenter, value, 6),
                            20
                        )
                    )
                )?.let { observable ->
                    observable.subscribe(
                        DispatchingCallback(
                            SignUpCallback(typedView, 0),
                            21
                        ),
                        DispatchingCallback(
                            SignUpCallback(typedView, 1),
                            22
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Token request for the splash screen. This is the kind the secondary constructor
            // fixes, with argument as the optional String and target as the SplashScreenPresenter.
            6 -> {
                val value = argument as String?
                val presenter = target as SplashScreenPresenter
                val typedView = view as SplashScreenView
                // A null or empty value selects "password" and any other string selects
                // "refresh_token". For example, "" gives "password" and "abc" gives
                // "refresh_token". The value itself is passed on unchanged in both cases.
                val grantType = if (
                    value.isNullOrEmpty()
                ) "password" else "refresh_token"
                // Inside run on splashInteractor, splashScreenRepository resolves against the
                // interactor. The presenter's disposables are passed into SplashTokenRequest and
                // are also used below to store this subscription. There is no SingleFlatMap over a
                // context Single in this branch.
                presenter.splashInteractor.run {
                    toNullable(
                        SingleCreate(
                            SplashTokenRequest(
                                splashScreenRepository,
                                grantType,
                                value,
                                presenter.disposables,
                                0
                            )
                        )
                    )
                }
                    ?.let {
                        // The success consumer is wrapped in DispatchingCallback and the error
                        // consumer in FunctionCallbackAdapter. Both wrap SplashCallback on the
                        // same view, with 1 and 2.
                        it.subscribe(
                            DispatchingCallback(
                                SplashCallback(typedView, 1),
                                29
                            ),
                            FunctionCallbackAdapter(
                                SplashCallback(typedView, 2),
                                0
                            )
                        ).also { observer ->
                            presenter.disposables?.add(observer)
                        }
                    }
            }
            // Favourites request with a String argument. showLoading runs before the chain is
            // built, so the loading state is shown even if toNullable yields null.
            7 -> {
                val presenter = target as StoreMenuFavouritePresenter
                val value = argument as String?
                val typedView = view as StoreMenuFavouriteView
                // The success and error callbacks are wrapped in ActionDispatcher, while the
                // request step uses ConsumerFunctionAdapter. This differs from kinds 8 to 10,
                // which use ConsumerFunctionAdapter for all three.
                typedView.showLoading()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ConsumerFunctionAdapter(
                            DispatchFunction(presenter, value, 16),
                            29
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ActionDispatcher(
                            FavouriteViewCallback(typedView, 7),
                            0
                        ),
                        ActionDispatcher(
                            FavouriteViewCallback(typedView, 8),
                            1
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Favourites request with a FavouriteItem. No loading indicator is touched before
            // subscribing, unlike kind 7.
            8 -> {
                val presenter = target as StoreMenuFavouritePresenter
                val value = argument as FavouriteItem?
                val typedView = view as StoreMenuFavouriteView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ConsumerFunctionAdapter(
                            DispatchFunction(presenter, value, 17),
                            17
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ConsumerFunctionAdapter(
                            FavouriteViewCallback(typedView, 0),
                            18
                        ),
                        ConsumerFunctionAdapter(
                            FavouriteViewCallback(typedView, 1),
                            19
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Favourites request with a FoodCart. The success consumer is built from
            // DispatchFunction on the view with the same FoodCart value, so the handler receives
            // both the view and the cart that was sent.
            9 -> {
                val presenter = target as StoreMenuFavouritePresenter
                val value = argument as FoodCart?
                val typedView = view as StoreMenuFavouriteView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ConsumerFunctionAdapter(
                            DispatchFunction(presenter, value, 14),
                            26
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ConsumerFunctionAdapter(
                            DispatchFunction(typedView, value, 15),
                            27
                        ),
                        ConsumerFunctionAdapter(
                            FavouriteViewCallback(typedView, 6),
                            28
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Favourites request with an Int argument. argument as Int? accepts a boxed Integer or
            // null, and any other number type such as Long fails the cast.
            10 -> {
                val presenter = target as StoreMenuFavouritePresenter
                val value = argument as Int?
                val typedView = view as StoreMenuFavouriteView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ConsumerFunctionAdapter(
                            DispatchFunction(presenter, value, 13),
                            20
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ConsumerFunctionAdapter(
                            FavouriteViewCallback(typedView, 2),
                            21
                        ),
                        ConsumerFunctionAdapter(
                            FavouriteViewCallback(typedView, 3),
                            22
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Store menu request with an Int. showLoading runs first, and the request step,
            // success and error are all wrapped in ActionDispatcher.
            11 -> {
                val presenter = target as StoreMenuPresenter
                val value = argument as Int?
                val typedView = view as StoreMenuView
                typedView.showLoading()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ActionDispatcher(
                            DispatchFunction(presenter, value, 19),
                            9
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ActionDispatcher(
                            StoreMenuViewCallback(typedView, 3),
                            10
                        ),
                        ActionDispatcher(
                            StoreMenuViewCallback(typedView, 4),
                            11
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Store menu request with a FavouriteItem. No loading indicator is shown, unlike kind
            // 11.
            12 -> {
                val presenter = target as StoreMenuPresenter
                val value = argument as FavouriteItem?
                val typedView = view as StoreMenuView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ActionDispatcher(
                            DispatchFunction(presenter, value, 18),
                            3
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ActionDispatcher(
                            StoreMenuViewCallback(typedView, 0),
                            4
                        ),
                        ActionDispatcher(
                            StoreMenuViewCallback(typedView, 1),
                            5
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Store search request with a FavouriteItem. showLoadingIndicator runs first.
            13 -> {
                val presenter = target as StoreSearchPresenter
                val value = argument as FavouriteItem?
                val typedView = view as StoreSearchView
                typedView.showLoadingIndicator()
                // The wrappers here are named in full as app.callbacks7.CallbackAdapter to tell
                // them apart from the imported app.callbacks.CallbackAdapter used in kinds 0 to 2.
                // Swapping one for the other changes which class handles the call.
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        app.callbacks7.CallbackAdapter(
                            DispatchFunction(presenter, value, 22),
                            3
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                2
                            ),
                            4
                        ),
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                3
                            ),
                            5
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Store search request with a FoodCart. No loading indicator is shown before
            // subscribing.
            14 -> {
                val presenter = target as StoreSearchPresenter
                val value = argument as FoodCart?
                val typedView = view as StoreSearchView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        app.callbacks7.CallbackAdapter(
                            DispatchFunction(presenter, value, 23),
                            12
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                8
                            ),
                            13
                        ),
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                9
                            ),
                            14
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Store search request with an Int. showLoadingIndicator runs first, and codes 0 to 2
            // are used on the search wrappers.
            15 -> {
                val presenter = target as StoreSearchPresenter
                val value = argument as Int?
                val typedView = view as StoreSearchView
                typedView.showLoadingIndicator()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        app.callbacks7.CallbackAdapter(
                            DispatchFunction(presenter, value, 21),
                            0
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                0
                            ),
                            1
                        ),
                        app.callbacks7.CallbackAdapter(
                            StoreSearchViewCallback(
                                typedView,
                                1
                            ),
                            2
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Host screen request. The request step is built from the presenter alone through
            // LambdaDispatcher, so argument plays no part in it. The cast HostActivity is handed
            // to the success consumer instead, and DispatchFunction receives it ahead of the
            // presenter, the reverse of its other uses in this class.
            16 -> {
                val presenter = target as HostActivityPresenter
                val value = argument as HostActivity?
                val typedView = view as HostActivityView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        app.callbacks7.CallbackAdapter(
                            LambdaDispatcher(presenter, 10),
                            24
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        app.callbacks7.CallbackAdapter(
                            DispatchFunction(
                                value,
                                presenter,
                                24
                            ),
                            25
                        ),
                        app.callbacks7.CallbackAdapter(
                            HostActivityCallback(typedView, 0),
                            19
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Profile update with an UpdateProfile. All three steps are wrapped in RxDispatcher,
            // with hideProgress called before the chain is built.
            17 -> {
                val presenter = target as UpdateProfilePresenter
                val value = argument as UpdateProfile?
                val typedView = view as UpdateProfileView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        RxDispatcher(
                            DispatchFunction(presenter, value, 25),
                            0
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        RxDispatcher(
                            UpdateProfileCallback(typedView, 0),
                            1
                        ),
                        RxDispatcher(
                            UpdateProfileCallback(typedView, 1),
                            2
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Checkout request with an Int. This branch alone uses CartTokenFunction rather than
            // DispatchFunction or SwitchFunction for the request step. It mixes DispatchingAction
            // for that step with RxDispatcher for both outcomes.
            18 -> {
                val presenter = target as CartCheckoutPresenter
                val value = argument as Int?
                val typedView = view as CartCheckoutView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingAction(
                            CartTokenFunction(presenter, value, 1),
                            7
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        RxDispatcher(
                            CartCheckoutCallback3(typedView, 2),
                            15
                        ),
                        RxDispatcher(
                            CartCheckoutCallback3(typedView, 6),
                            26
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Checkout request with a FoodCart. hideProgress is not called here, unlike kinds 18
            // and 20.
            19 -> {
                val presenter = target as CartCheckoutPresenter
                val value = argument as FoodCart?
                val typedView = view as CartCheckoutView
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingAction(
                            SwitchFunction(presenter, value, 3),
                            2
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        DispatchingAction(
                            CartCheckoutCallback3(typedView, 22),
                            3
                        ),
                        DispatchingAction(
                            CartCheckoutCallback3(typedView, 23),
                            4
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Checkout request with a FavouriteItem. The success consumer is wrapped in
            // DispatchingAction and the error consumer in RxDispatcher, and both are given 6.
            20 -> {
                val presenter = target as CartCheckoutPresenter
                val value = argument as FavouriteItem?
                val typedView = view as CartCheckoutView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingAction(
                            SwitchFunction(presenter, value, 4),
                            5
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        DispatchingAction(
                            CartCheckoutCallback3(typedView, 24),
                            6
                        ),
                        RxDispatcher(
                            CartCheckoutCallback3(typedView, 0),
                            6
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Account deletion with a DeleteAccountRequest. The success and error paths use
            // DeleteAccountViewCallback with 3 and 0.
            21 -> {
                val presenter = target as DeleteAccountPresenter
                val value = argument as DeleteAccountRequest?
                val typedView = view as DeleteAccountView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingAction(
                            SwitchFunction(presenter, value, 5),
                            15
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        DispatchingAction(
                            DeleteAccountViewCallback(typedView, 3),
                            9
                        ),
                        DispatchingAction(
                            DeleteAccountViewCallback(typedView, 0),
                            10
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Cart fragment request with a FoodCart. As in kind 9, the success consumer receives
            // the view and the same FoodCart through SwitchFunction, and the error consumer uses
            // CartViewCallback.
            22 -> {
                val presenter = target as CartFragmentPresenter
                val value = argument as FoodCart?
                val typedView = view as CartFragmentView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ListenerAdapter(
                            SwitchFunction(presenter, value, 10),
                            5
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ListenerAdapter(
                            SwitchFunction(
                                typedView,
                                value,
                                11
                            ),
                            6
                        ),
                        ListenerAdapter(
                            CartViewCallback(typedView, 10),
                            7
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Cart fragment request with a FavouriteItem. The request step, success and error are
            // all wrapped in ListenerAdapter.
            23 -> {
                val presenter = target as CartFragmentPresenter
                val value = argument as FavouriteItem?
                val typedView = view as CartFragmentView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ListenerAdapter(
                            SwitchFunction(presenter, value, 9),
                            2
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ListenerAdapter(
                            CartViewCallback(typedView, 8),
                            3
                        ),
                        ListenerAdapter(
                            CartViewCallback(typedView, 9),
                            4
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Cart fragment request with an Int. DispatchingAction wraps each step here, while
            // kinds 22 and 23 use ListenerAdapter for the same presenter.
            24 -> {
                val presenter = target as CartFragmentPresenter
                val value = argument as Int?
                val typedView = view as CartFragmentView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        DispatchingAction(
                            SwitchFunction(presenter, value, 6),
                            17
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        DispatchingAction(
                            CartViewCallback(typedView, 0),
                            18
                        ),
                        DispatchingAction(
                            CartViewCallback(typedView, 1),
                            19
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // The slots are swapped again: target is the AddVoucherRequest and argument is the
            // VoucherVaultPresenter.
            25 -> {
                // This cast is to a non-null type, so a null target throws here rather than
                // reaching the request step.
                val request = target as AddVoucherRequest
                val presenter = argument as VoucherVaultPresenter
                // The view is cast to the concrete VoucherVaultActivity, not to the imported
                // VoucherVaultView interface. Any other implementation of that interface throws at
                // this line.
                val typedView = view as VoucherVaultActivity
                typedView.hideProgress()
                // The serialized request body is computed but not used further.
                Gson()
                    .toJson(request.toRequestBody())
                // The request step receives the original AddVoucherRequest object, not the Gson
                // string built just above.
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ListenerAdapter(
                            SwitchFunction(presenter, request, 14),
                            24
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ListenerAdapter(
                            VoucherVaultCallback2(typedView, 0),
                            19
                        ),
                        ListenerAdapter(
                            VoucherVaultCallback2(typedView, 1),
                            20
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Password change with a ChangePasswordRequest. hideProgress runs before the chain is
            // built, and the outcome callbacks use ChangePasswordCallback with 0 and 1.
            26 -> {
                val presenter = target as ChangePasswordPresenter
                val value = argument as ChangePasswordRequest?
                val typedView = view as ChangePasswordView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        ListenerAdapter(
                            SwitchFunction(presenter, value, 15),
                            26
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        ListenerAdapter(
                            ChangePasswordCallback(typedView, 0),
                            27
                        ),
                        ListenerAdapter(
                            ChangePasswordCallback(typedView, 1),
                            28
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            // Edit cart dialog request with a FavouriteItem. All three steps are wrapped in
            // FeedbackCallback.
            28 -> {
                val presenter = target as EditShoppingCartDialogPresenter
                val value = argument as FavouriteItem?
                val typedView = view as EditShoppingCartDialogView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        FeedbackCallback(
                            SwitchFunction(
                                presenter,
                                value,
                                19
                            ),
                            16
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        FeedbackCallback(
                            EditShoppingCartCallback(
                                typedView,
                                4
                            ),
                            17
                        ),
                        FeedbackCallback(
                            EditShoppingCartCallback(
                                typedView,
                                5
                            ),
                            18
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
            else -> {
                // The same presenter as kind 28, but with a FoodCart and different integers on
                // SwitchFunction and EditShoppingCartCallback. Because this is the else branch, a
                // kind with no branch of its own reaches these casts and fails unless the slots
                // happen to hold these types.
                val presenter = target as EditShoppingCartDialogPresenter
                val value = argument as FoodCart?
                val typedView = view as EditShoppingCartDialogView
                typedView.hideProgress()
                toNullable(
                    SingleFlatMap(
                        presenter.createContextSingle(),
                        FeedbackCallback(
                            SwitchFunction(
                                presenter,
                                value,
                                18
                            ),
                            13
                        )
                    )
                )?.let { single ->
                    single.subscribe(
                        FeedbackCallback(
                            EditShoppingCartCallback(
                                typedView,
                                2
                            ),
                            14
                        ),
                        FeedbackCallback(
                            EditShoppingCartCallback(
                                typedView,
                                3
                            ),
                            15
                        )
                    ).also { observer ->
                        presenter.disposables?.add(observer)
                    }
                }
            }
        }
    }

    /**
     * Toggles the info window of the activity's marker on each click. The marker argument is not
     * read, so a click on any marker toggles activity.marker.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // BooleanRef is a mutable box, so the flag outlives each call. Every listener or lambda
        // holding the same ref sees and changes the same state.
        val flag = target as Ref.BooleanRef
        val activity = argument as MapActivity
        // The flag starts at whatever the caller set. If it is true, the first click hides the
        // window and sets it to false, and the next click shows the window and sets it back to
        // true.
        if (flag.element) {
            // If activity.marker is null, no window is shown or hidden, but the flag below still
            // flips. The next click then takes the other branch.
            activity.marker?.hideInfoWindow()
            flag.element = false
        } else {
            activity.marker?.showInfoWindow()
            flag.element = true
        }
        // Under the Google Maps contract, returning true consumes the click, so the map's default
        // behaviour of moving the camera and opening the info window does not run.
        return true
    }

    /**
     * Takes the String first and the presenter second, then passes them on as target and argument
     * with kind fixed at 6. This matches the casts in the splash branch of run.
     */
    constructor(argument: String?, target: SplashScreenPresenter) :
            this(target, argument, 6)
}
