/*
 * Routes many screen and presenter callbacks through one function object; the target, argument and
 * branch number fixed at construction decide what each call does. When it is invoked with an
 * Android Context, it passes itself to SqliteHelperFactory.withToken before any branch is chosen.
 * Request branches cast the input to a token string and build a repository call, usually a lazy
 * SingleCreate that shares the presenter's disposables. Handler branches cast the input to a
 * response or location and pass it on to a view, a listener or the local tables. Branch 28
 * rebuilds the stored app configuration from an app-info response, may show an update dialog,
 * reloads home data and posts an AppInfoEvent.
 */
package app.cart.actions

import com.app.foodmandu.feature.http.VersionHttpService
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenterGetHomePageLayoutClosure1x2x1
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchCallback
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenterParseDeliveryScheduleClosure
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailViewAction
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.toSingle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import app.callbacks4.RequestDispatcher
import repositoryrequests.RepositoryRequest
import app.callback.StoreCallSubscriber
import textsplit.TextSplitter

/**
 * target holds the object that each branch casts, argument holds a second value whose type depends
 * on the branch, and branch selects the case. All three are fixed for the instance's life, so one
 * instance does the same thing on every call. Branch numbers not matched below, including negative
 * ones, fall to the final else case. Each cast assumes the creator paired the branch with the
 * matching types; a mismatch throws ClassCastException when the function is invoked.
 */
class SwitchFunction(
    val target: Any?,
    val argument: Any?,
    val branch: Int
) : (Any?) -> Any? {

    /**
     * Builds a branch-24 handler with the order history view as target and the status as argument.
     * Invoking it with an OrderHistoryResponse shows those orders under that status tab.
     */
    constructor(view: com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryView, extra: Int?, status: com.app.foodmandu.enums.OrderStatus?) : this(view, status, 24)

    /**
     * Returns whatever the chosen branch produces: a Single or a repository result for request
     * branches, null from branch 27 when no interactor exists, and Unit for handler branches that
     * only update a view, listener or storage. A Context input never reaches the branch switch,
     * whatever the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // the requests' flat-maps get the view's context (BasePresenter.createContextSingle): the token is fetched with it first
        if (input is android.content.Context) return app.network.async.SqliteHelperFactory.withToken(input, this)
        // Request branches cast input to a non-null String token, so invoking them with null
        // throws. Handler branches cast input to the response or location type their caller
        // delivers.
        when (branch) {
            // Nothing is sent here. SingleCreate runs RequestDispatcher only when the returned
            // Single is subscribed, once per subscriber, with the address repository, the token,
            // the optional text and the presenter's disposables.
            0 -> { // CartCheckoutPresenter -> manage delivery address repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
                val param = argument as String?
                val token = input as String
                val repository = presenter.manageDeliveryAddressInteractor.addressRepository
                return SingleCreate(RequestDispatcher(repository, token, param, presenter.disposables, 22))
            }
            // Follows the same lazy pattern as branch 0, but RepositoryRequest runs on
            // subscription with the voucher vault repository and a possibly null
            // AddVoucherRequest.
            1 -> { // CartCheckoutPresenter -> voucher vault repository request
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
                val request = argument as com.app.foodmandu.model.voucher.AddVoucherRequest?
                val token = input as String
                val repository = presenter.voucherVaultInteractor.repository
                return SingleCreate(RepositoryRequest(repository, token, request, presenter.disposables, 3))
            }
            // Forwards the Int? argument and the input list unchanged to showTipOptions; an input
            // that is not a list fails the cast.
            2 -> { // CartCheckoutView.showTipOptions
                (target as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutView).showTipOptions(
                    argument as Int?, input as List<Int?>)
            }
            // Unlike the SingleCreate branches, this calls addFoodToCart at once and returns its
            // result unchanged. The FoodCart argument must be non-null because the cast has no
            // question mark.
            3 -> { // CartCheckoutPresenter -> storeDetailInteractor.repository.updateCart
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
                return presenter.storeDetailInteractor.shoppingCartRepository.addFoodToCart(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FoodCart, presenter.disposables)
            }
            // Calls toggleFavourite on the interactor at once, with the token, a required
            // FavouriteItem and the presenter's disposables, and returns its result.
            4 -> { // CartCheckoutPresenter -> storeDetailInteractor.toggleFavourite
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter
                return presenter.storeDetailInteractor.toggleFavourite(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FavouriteItem, presenter.disposables)
            }
            // Builds a lazy delete-account request; nothing reaches the repository until the
            // returned Single is subscribed.
            5 -> { // DeleteAccountPresenter -> delete account repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccount.DeleteAccountPresenter
                val request = argument as com.app.foodmandu.model.deleteAccount.DeleteAccountRequest?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, request, presenter.disposables, 2))
            }
            // Despite the label, this calls deleteCartItem with the token and the possibly null
            // Int argument, and returns its result directly.
            6 -> { // CartFragmentPresenter -> storeDetailInteractor.repository.getCartTotals
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
                return presenter.storeDetailInteractor.shoppingCartRepository.deleteCartItem(
                    input as String, argument as Int?, presenter.disposables)
            }
            // The progress call runs before the null check, so it happens even when the response
            // is null and no totals reach the view.
            7 -> { // CartFragmentView.showCartTotals as callback
                val ctx = target as android.content.Context
                val view = argument as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView
                val response = input as com.app.foodmandu.model.response.shoppingCartTotals.GetCartTotalsResponse?
                com.app.foodmandu.util.Util.showProgress(ctx)
                if (response != null) {
                    val cartTotalMain = com.app.foodmandu.model.ShoppingCartTotalMain()
                    cartTotalMain.vendor = response.vendor
                    cartTotalMain.shoppingCartTotalsList = response.totals
                    cartTotalMain.doNotCall = response.doNotCallText
                    cartTotalMain.noticeText = response.noticeText
                    // showRiderTipSection must be present in the response; a null value throws
                    // here and the view receives nothing.
                    cartTotalMain.isShowRiderTipSection = response.showRiderTipSection!!

                    if (response.recommendation != null) {
                        val allData = response.recommendation!!.foodList
                        if (allData != null && allData.isNotEmpty()) {
                            // The recommendation starts with one blank Food per incoming item, so
                            // itemList below has as many entries as foodList and index d is in
                            // range for both. For three incoming foods, three blank Food objects
                            // are created and then filled in order.
                            cartTotalMain.productRecommendation = com.app.foodmandu.model.ProductRecommendation(0, null, allData.map { com.app.foodmandu.model.Food() }, response.recommendation!!.showDialog == true, null)
                            // id must be non-null, as must each field copied with !! in the loop
                            // below; a single null among them throws for the whole response.
                            cartTotalMain.productRecommendation.id = response.recommendation!!.id!!
                            cartTotalMain.productRecommendation.linkTitle = response.recommendation!!.linkTitle
                            cartTotalMain.productRecommendation.title = response.recommendation!!.title
                            val itemList = cartTotalMain.productRecommendation.foodList
                            val allData1 = response.recommendation!!.foodList!!
                            if (allData1.isNotEmpty()) {
                                for (d in allData1.indices) {
                                    itemList[d].restaurantId = allData1[d].restaurantId
                                    itemList[d].totalPrice = allData1[d].totalPrice!!
                                    itemList[d].categoryId = allData1[d].categoryId
                                    itemList[d].foodId = allData1[d].foodId!!
                                    itemList[d].name = allData1[d].name
                                    itemList[d].price = allData1[d].price!!
                                    itemList[d].oldprice = allData1[d].oldprice!!
                                    itemList[d].description = allData1[d].description
                                    itemList[d].isFavourite = allData1[d].isFavourite!!
                                    itemList[d].quantity = allData1[d].quantity!!
                                    itemList[d].comment = allData1[d].comment
                                    itemList[d].totalPrice = allData1[d].totalPrice!!
                                    itemList[d].isVatApplicable = allData1[d].isVatApplicable!!
                                    itemList[d].serviceCharge = allData1[d].serviceCharge
                                    itemList[d].minimumOrderAmount = allData1[d].minimumOrderAmount!!
                                    itemList[d].foodImage = allData1[d].foodImage
                                    itemList[d].foodgridImage = allData1[d].foodgridImage
                                    itemList[d].categoryTree = allData1[d].categoryTree
                                    itemList[d].quantityInfo = allData1[d].quantityInfo
                                    itemList[d].available = allData1[d].available
                                    itemList[d].showItemImage = allData1[d].showItemImage
                                    itemList[d].type = allData1[d].type
                                    itemList[d].itemDisplayTag = allData1[d].itemDisplayTag
                                    itemList[d].productDeliveryTargetId = allData1[d].productDeliveryTargetId!!
                                    itemList[d].deliveryScheduleIcon = allData1[d].deliveryScheduleIcon
                                    itemList[d].keyword = allData1[d].keyword
                                }
                            }
                        }
                    }

                    // Sorting happens after the totals list is attached, so the view receives the
                    // rows in RowIdComparator order. A null totals list skips the sort.
                    cartTotalMain.shoppingCartTotalsList?.sortWith(com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter.RowIdComparator())

                    // An empty or missing item list leaves shoppingCartItems at its initial value
                    // instead of overwriting it.
                    if (!response.shoppingCartItems.isNullOrEmpty()) {
                        cartTotalMain.shoppingCartItems = response.shoppingCartItems
                    }

                    view.showCartTotals(cartTotalMain)
                }
            }
            // Forwards the Int? argument and the list of foods from input to updateCartItems.
            8 -> { // CartFragmentView.updateCartItems
                (target as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView).updateCartItems(
                    argument as Int?, input as List<com.app.foodmandu.model.Food?>)
            }
            9 -> { // CartFragmentPresenter -> storeDetailInteractor.toggleFavourite
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
                return presenter.storeDetailInteractor.toggleFavourite(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FavouriteItem, presenter.disposables)
            }
            // Makes the same immediate add-to-cart call as branch 3, but through the shopping-cart
            // dialog interactor's repository.
            10 -> { // CartFragmentPresenter -> shoppingCartDialogInteractor.repository.updateCart
                val presenter = target as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentPresenter
                return presenter.shoppingCartDialogInteractor.repository.addFoodToCart(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FoodCart, presenter.disposables)
            }
            11 -> { // CartFragmentView.updateCartCount + showProgress
                val view = target as com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragmentView
                val foodCart = argument as com.app.foodmandu.model.response.shoppingCarts.FoodCart
                // productId is a string. toIntOrNull turns "12" into 12, and turns a missing or
                // non-numeric id such as "abc" into null, which updateCartCount then receives.
                // This branch does not read input.
                view.updateCartCount(foodCart.productId?.toIntOrNull())
                view.showProgress()
            }
            // Builds a lazy RepositoryRequest around the interactor's repository and the optional
            // text; it runs only when the Single is subscribed.
            12 -> { // DormeNixPresenter -> vendor rating repository request
                val presenter = target as com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixPresenter
                val param = argument as String?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RepositoryRequest(repository, token, param, presenter.disposables, 2))
            }
            // Coordinates are copied only for a non-null location, so a null fix keeps the
            // activity's previous latitude and longitude. onFinish runs in both cases, after any
            // copy.
            13 -> { // VendorTypeCheckerActivity: store location, then finish listener
                val activity = target as com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivity
                val listener = argument as com.app.foodmandu.mvpArch.feature.vendorTypeChecker.VendorTypeCheckerActivityVendorListener
                val location = input as android.location.Location?
                if(location!=null){
                    activity.latitude = location!!.latitude
                    activity.longitude = location!!.longitude
                }
                listener.onFinish()
            }
            // Works like branch 1, but uses the voucher vault presenter's own interactor
            // repository.
            14 -> { // VoucherVaultPresenter -> voucher vault repository request
                val presenter = target as com.app.foodmandu.mvpArch.feature.voucherVault.VoucherVaultPresenter
                val request = argument as com.app.foodmandu.model.voucher.AddVoucherRequest?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RepositoryRequest(repository, token, request, presenter.disposables, 3))
            }
            // Builds a lazy change-password request that is dispatched on subscription with the
            // possibly null request object.
            15 -> { // ChangePasswordPresenter -> change password repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.changePassword.ChangePasswordPresenter
                val request = argument as com.app.foodmandu.model.changePassword.ChangePasswordRequest?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, request, presenter.disposables, 17))
            }
            // Builds a lazy add-address request; the DTO may be null and is passed through
            // unchanged.
            16 -> { // CartDeliveryToAddressPresenter -> add address repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressPresenter
                val dto = argument as com.app.foodmandu.model.AddAddressDTO?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, dto, presenter.disposables, 14))
            }
            17 -> { // UserAddressAddOrUpdateListener callback
                val listener = target as com.app.foodmandu.model.listener.UserProfileListener.UserAddressAddOrUpdateListener?
                val view = argument as com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliveryToAddressView
                val response = input as com.app.foodmandu.model.response.GeneralSuccessResponse
                // The success test ignores case, so "success" and "Success" both pass. A null
                // msgType or any other text goes to showMessage instead.
                if (response.msgType != null && response.msgType!!.equals("SUCCESS", ignoreCase = true)) {
                    // With a null listener, a success response has no visible effect. Otherwise
                    // the listener gets status 200, the message and the returned id as text, which
                    // reads "null" when returnId is null.
                    if (listener != null) {
                        listener.onAddorUpdateUserAddress(200, response.msgText, response.returnId.toString())
                    }
                } else {
                    view.showMessage(response.msgText)
                }
            }
            // Calls addFoodToCart at once through the edit dialog interactor's repository and
            // returns its result.
            18 -> { // EditShoppingCartDialogPresenter -> interactor.repository.updateCart
                val presenter = target as com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
                return presenter.interactor.repository.addFoodToCart(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FoodCart, presenter.disposables)
            }
            // This branch calls addFavouriteToCart on the repository, not toggleFavourite, and
            // returns its result.
            19 -> { // EditShoppingCartDialogPresenter -> interactor.repository.toggleFavourite
                val presenter = target as com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogPresenter
                return presenter.interactor.repository.addFavouriteToCart(
                    input as String, argument as com.app.foodmandu.model.response.shoppingCarts.FavouriteItem, presenter.disposables)
            }
            // Builds a lazy request in the same way as branch 0, around the possibly null customer
            // feedback and the feedback repository.
            20 -> { // SendFeedbackPresenter -> customer feedback repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackPresenter
                val feedBack = argument as com.app.foodmandu.model.response.customerFeedback.CustomerFeedBack?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, feedBack, presenter.disposables, 24))
            }
            // Builds a lazy feedback request with optional text, using the same repository as
            // branch 20.
            21 -> { // SendFeedbackPresenter -> feedback repository call with text parameter
                val presenter = target as com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackPresenter
                val param = argument as String?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, param, presenter.disposables, 25))
            }
            // Builds a lazy order feedback request; the request object may be null.
            22 -> { // SendFeedbackPresenter -> order feedback repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.feedback.SendFeedbackPresenter
                val request = argument as com.app.foodmandu.model.request.feedback.SendOrderFeedbackRequest?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, request, presenter.disposables, 23))
            }
            // Builds a lazy forgot-password request, dispatched only on subscription.
            23 -> { // ForgotPasswordDialogPresenter -> forgot password repository call
                val presenter = target as com.app.foodmandu.mvpArch.feature.forgotPasswordDialog.ForgotPasswordDialogPresenter
                val request = argument as com.app.foodmandu.model.forgotPaswordRequest.ForgotPasswordRequest?
                val token = input as String
                val repository = presenter.interactor.repository
                return SingleCreate(RequestDispatcher(repository, token, request, presenter.disposables, 19))
            }
            24 -> { // OrderHistoryView.showOrders
                val view = target as com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryView
                val tab = argument as com.app.foodmandu.enums.OrderStatus
                val response = input as com.app.foodmandu.model.response.orderHistory.OrderHistoryResponse
                // Shows progress first, then the response's orders for the tab fixed at
                // construction; a null response fails the non-null cast.
                view.showProgress()
                view.showOrders(response.orderResult, tab)
            }
            25 -> { // PreferredLocationActivity -> PreferredLocationPresenter.HomeCategoryTask
                val activity = target as com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
                val listener = argument as com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivityOnClick
                val response = input as com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse?
                val task = PreferredLocationPresenterGetHomePageLayoutClosure1x2x1(listener)
                com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
                    .HomeCategoryTask(activity, task).execute(response)
            }
            // Mirrors branch 13 for the store detail fragment: coordinates are copied only when
            // present, and onFinish always runs.
            26 -> { // StoreDetailFragment: store location, then finish listener
                val fragment = target as com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragment
                val listener = argument as com.app.foodmandu.model.listener.FinishListener
                val location = input as android.location.Location?
                if(location!=null){
                    fragment.latitude = location!!.latitude
                    fragment.longitude = location!!.longitude
                }
                listener.onFinish()
            }
            27 -> { // StoreDetailFragmentPresenter -> store repository call, null without interactor
                val presenter = target as com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
                val param = argument as String?
                val token = input as String
                val interactor = presenter.fragmentInteractor
                // With no fragmentInteractor this returns null instead of a Single, so callers
                // must handle a null result. Otherwise StoreCallSubscriber runs against the store
                // repository on subscription.
                if (interactor != null) {
                    return SingleCreate(StoreCallSubscriber(interactor.storeRepository, token, param, presenter.disposables, 1))
                }
                return null
            }
            28 -> { // StoreDetailFragmentPresenter -> handle app info response callback
                val ctx = target as android.content.Context
                val presenter = argument as com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenter
                val response = input as com.app.foodmandu.model.response.appInfo.AppInfoResponse?
                if (!com.app.foodmandu.util.Util.isNetworkConnected(ctx)) {
                    return Unit
                } else {
                    // A null response also changes nothing, and the method returns Unit at the
                    // end.
                    if (response != null) {
                        // Every config table is emptied before any is refilled, so each run stores
                        // only this response's data. An exception later in this block can leave
                        // tables empty until the next response.
                        AppInfo.deleteAll()
                        AppContacts.deleteAll()
                        ShakeGameConfig.deleteAll()
                        StoreConfig.deleteAll()
                        CancelTipReason.deleteAll()
                        CancelTipFeedback.deleteAll()
                        QaFeedback.deleteAll()
                        RateFeedBack.deleteAll()

                        if (response.notice != null) {
                            response.notice!!.noticeId
                            response.notice!!.notice
                            response.notice!!.actionTitle
                            response.notice!!.okTitle
                            response.notice!!.imagePath
                            response.notice!!.type

                            if (response.notice!!.link != null) {
                                val alink = Link()
                                alink.vendor_id = (if(response.notice!!.link!!.vendorId==null) 0L else response.notice!!.link!!.vendorId!!.toLong())
                                alink.menu_id = (if(response.notice!!.link!!.menuId==null) 0L else response.notice!!.link!!.menuId!!.toLong())
                                alink.layoutName = response.notice!!.link!!.layoutName.toString()
                                alink.type = response.notice!!.link!!.type
                                alink.keyword = response.notice!!.link!!.keyword
                                alink.action = response.notice!!.link!!.action
                                alink.category_id = (if(response.notice!!.link!!.categoryId==null) 0L else response.notice!!.link!!.categoryId!!.toLong())
                                alink.url = response.notice!!.link!!.url
                                alink.menuCategoryId = (if(response.notice!!.link!!.menuCategoryId==null) 0L else response.notice!!.link!!.menuCategoryId!!.toLong())
                                alink.orderId = (if(response.notice!!.link!!.orderId==null) 0L else response.notice!!.link!!.orderId!!.toLong())
                            }
                        }

                        // Credentials are replaced, not merged: all stored ones are deleted first,
                        // then one new record is saved. The two steps have separate try blocks, so
                        // a failed delete still lets the save run, and a failure in either step is
                        // only printed.
                        if(response.syneVik!=null){
                            try {
                                val credentials = SyneVikDbManager.getSyneVikCredentials()
                                if (credentials != null && credentials.isNotEmpty()){
                                    for(checkCredentials in credentials){
                                        checkCredentials.delete()
                                    }
                                }
                            }catch (e:Exception){
                                e.printStackTrace()
                            }

                            try {
                                val credentials = SyneVikCredentials()
                                // A missing organisation or secret is stored as an empty string,
                                // and a missing appId is stored as 0.
                                credentials.organisation = response.syneVik!!.organisation ?: ""
                                credentials.appId = response.syneVik!!.appId?.toInt() ?: 0
                                credentials.secret = response.syneVik!!.secret ?: ""
                                credentials.save()
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        val deliverySchedule = response.deliverySchedule
                        // Saving the schedule runs off the main thread: createDeliverySingle is
                        // subscribed on the io scheduler, and the closure receives its result on
                        // the main thread, together with the schedule and the same manager. The
                        // catch only covers exceptions thrown while the chain is set up.
                        if(deliverySchedule!=null){
                            try {
                                val manager = DeliveryScheduleDbManager()
                                manager
                                    .createDeliverySingle()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(StoreDetailFragmentPresenterParseDeliveryScheduleClosure(deliverySchedule, manager))
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        if (response.orderRating != null) {
                            response.orderRating!!.noticeId
                            response.orderRating!!.notice
                            response.orderRating!!.actionTitle
                            response.orderRating!!.okTitle
                            response.orderRating!!.imagePath
                            if (response.orderRating!!.link != null) {
                                val alink = Link()
                                response.orderRating?.let { orderRating ->
                                    alink.vendor_id = (if(orderRating.link?.vendorId==null) 0L else orderRating.link?.vendorId!!.toLong())
                                    alink.menu_id = (if(orderRating.link?.menuId==null) 0L else orderRating.link?.menuId!!.toLong())
                                    alink.layoutName = orderRating.link?.layoutName.toString()
                                    alink.type = orderRating.link?.type
                                    alink.keyword = orderRating.link?.keyword
                                    alink.action = orderRating.link?.action
                                    alink.category_id = (if(orderRating.link?.categoryId==null) 0L else orderRating.link?.categoryId!!.toLong())
                                    alink.url = orderRating.link?.url
                                    alink.menuCategoryId = (if(orderRating.link?.menuCategoryId==null) 0L else orderRating.link?.menuCategoryId!!.toLong())
                                    alink.orderId = (if(orderRating.link?.orderId==null) 0L else orderRating.link?.orderId!!.toLong())
                                }
                            }
                        }
                        // A new AppInfo row is built each time. Social links stay null when the
                        // social block is missing, session time defaults to 0 seconds, and the
                        // chat-window flag keeps its default when absent.
                        val appInfo = AppInfo()
                        appInfo.copyright = response.copyright
                        appInfo.version = response.version
                        appInfo.facebook_url = response.social?.facebook
                        appInfo.website_url = response.social?.website
                        appInfo.twitter_url = response.social?.twitter
                        appInfo.instragram_url = response.social?.instagram
                        appInfo.youtube_url = response.social?.youtube
                        appInfo.linkedin_url = response.social?.linkedin
                        appInfo.tiktok_url = response.social?.tiktok
                        appInfo.setForceUpdate(response.forceUpdate)
                        // notificationCount must be present, or the !! throws before anything
                        // below is saved.
                        appInfo.notificationCount = response.notificationCount!!
                        appInfo.sessionOutInSeconds = (response.sessionTime ?: 0)
                        val showchatwindow = response.showchatwindow
                        if (showchatwindow != null) appInfo.isShowChatWindow = showchatwindow

                        // For each phone number, an AppContacts record is saved, its result is
                        // added to the list held in VersionHttpService.contacts, and that list is
                        // set on appInfo. If the list is null, no contacts are added and
                        // appInfo.contacts becomes null.
                        if (response.phone != null) {
                            for (i in response.phone!!.indices) {
                                val number = response.phone!![i]
                                val contacts = VersionHttpService.contacts
                                if (contacts != null) contacts.add(AppContacts(number).saveContact())
                                appInfo.contacts = contacts
                            }
                        }
                        // appInfo is saved only after the contacts are set, so the stored row
                        // includes them.
                        appInfo.save()

                        // A missing shakeGame block still saves a record, with game id 0, show
                        // false, and empty start and end strings.
                        ShakeGameConfig(response.shakeGame?.gameId?:0,response.shakeGame?.show?:false,response.shakeGame?.start?:"",response.shakeGame?.end?:"").save()

                        StoreConfig(response.store?.showStoreMenu,response.store?.image,response.store?.subTitle
                            ,response.store?.outOfService,response.store?.storeId,response.store?.title,response.store?.buttonText,response.store?.vendorId).save()

                        // A CancelTipReason row is saved even without a cancelTip block, with a
                        // null title. Each reason becomes a CancelTipFeedback whose id text is
                        // "null" when the id is missing.
                        val reasons = response.cancelTip?.reasons
                        val cancelTipReason = CancelTipReason()
                        cancelTipReason.title = response.cancelTip?.title
                        cancelTipReason.save()
                        if(reasons!=null)
                        {
                            for (data in reasons)
                                CancelTipFeedback(data?.id.toString(),data?.value).save()
                        }

                        // Only the first questionnaire is stored. Its title, or an empty string,
                        // becomes the RateFeedBack, and its questions are saved as QaFeedback rows
                        // before the RateFeedBack itself is saved.
                        val feedbacks = response.covidFeedback?.questionaries
                        if(feedbacks!=null && feedbacks.isNotEmpty())
                        {
                            val data = feedbacks[0]
                            var title = ""
                            val dataTitle = data?.title
                            if(dataTitle!=null)
                                title = dataTitle
                            val rateFeedback = RateFeedBack(title)
                            val questions = data?.questionaries

                            if(questions!=null)
                            {
                                for (qa in questions)
                                    QaFeedback(qa?.id.toString(),qa?.title,qa?.type,qa?.defaultValue).save()
                            }
                            rateFeedback.save()
                        }

                        // showDialog becomes true only through the version comparison below.
                        var showDialog = false

                        // Check for update conditions
                        if (AppInfo.getAll().size != 0 && !VersionHttpService.updateDialogShown) {
                            // The version is read from the first stored AppInfo, which after the
                            // deleteAll and the single save above is the one built from this
                            // response; its version must be non-null. The whole check is skipped
                            // once VersionHttpService.updateDialogShown is true.
                            val presenterVersion = (AppInfo.getAll().get(0) as AppInfo).version!!

                            // Compare the server version with the app's own version part by part
                            if (presenterVersion != "4.12.0") {
                                // An exact match with "4.12.0" skips this block, so no dialog is
                                // shown. Otherwise parts are compared left to right over the
                                // longer of the two lengths: a smaller server part stops the loop,
                                // and a larger one sets showDialog. For "4.13" against "4.12.0", 4
                                // equals 4, 13 exceeds 12 and sets showDialog, and the missing
                                // third server part only reaches the catch.
                                val androidLevel = TextSplitter.split(0, "\\.", "4.12.0").toTypedArray()
                                val apiLevel = TextSplitter.split(0, "\\.", presenterVersion).toTypedArray()

                                var length = androidLevel.size
                                if (apiLevel.size > length) {
                                    length = apiLevel.size
                                }
                                // For "4.11.9", the second part 11 is below 12, so the loop breaks
                                // with showDialog false. For "4.12", all present parts match and
                                // the missing third part leaves it false. The loop continues after
                                // a larger part, but showDialog is never reset, so "5.0" still
                                // shows the dialog even though its 0 is below 12.
                                for (i in 0 until length) {
                                    try {
                                        if (Integer.parseInt(apiLevel[i]) < Integer.parseInt(androidLevel[i])) {
                                            break
                                        }
                                        if (Integer.parseInt(apiLevel[i]) > Integer.parseInt(androidLevel[i])) {
                                            showDialog = true
                                        }
                                    } catch (e: IndexOutOfBoundsException) {
                                        if (apiLevel.size > androidLevel.size) showDialog = true
                                    }
                                }
                            }

                            // forceUpdate on the stored row selects the blocking dialog; otherwise
                            // the optional dialog is shown. Both carry the same message naming the
                            // server version.
                            if (showDialog) {
                                if ((AppInfo.getAll()[0] as AppInfo).forceUpdate) {
                                    Util.showUpdateDialog(
                                        ctx, "A new version update (" + presenterVersion + ") for quickbite is available.\nDo you want to update?"
                                    )
                                } else {
                                    Util.showOptionalUpdateDialog(
                                        ctx, "A new version update (" + presenterVersion + ") for quickbite is available.\nDo you want to update?"
                                    )
                                }
                                // Set flag to true after showing the dialog
                                VersionHttpService.updateDialogShown = true
                            }
                        }
                        // The home reload happens only while the presenter still has a view.
                        // DispatchCallback wraps one view action for success and another for
                        // failure. The observer is added to the presenter's disposables, when
                        // present, so clearing them disposes the pending request.
                        val view = presenter.view
                        if (view != null) {
                            val storeView = view as com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentView
                            val single = presenter.homeInteractor.createHomeSingle().toSingle()
                            // When toSingle yields null, nothing is subscribed and the view is not
                            // refreshed.
                            if (single != null) {
                                val success = DispatchCallback(StoreDetailViewAction(storeView, 6), 10)
                                val failure = DispatchCallback(StoreDetailViewAction(storeView, 7), 11)
                                val observer = ConsumerSingleObserver(success, failure)
                                single.subscribe(observer)
                                presenter.disposables?.add(observer)
                            }
                        }
                        // The event is posted last, after all tables are rewritten, so subscribers
                        // read the new configuration. It is not posted when offline or when the
                        // response is null.
                        EventBus.getDefault().post(AppInfoEvent())
                    }
                }
            }
            else -> { // StoreDetailRevampFragment: store location, then finish listener
                // Any branch number not listed above lands here. As in branch 26, coordinates are
                // copied only for a non-null location, and onFinish always runs.
                val fragment = target as com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragment
                val listener = argument as com.app.foodmandu.model.listener.FinishListener
                val location = input as android.location.Location?
                if(location!=null){
                    fragment.latitude = location.latitude
                    fragment.longitude = location.longitude
                }
                listener.onFinish()
            }
        }
        // Every branch that does not return on its own reaches this line, so handler branches
        // yield Unit.
        return Unit
    }
}
