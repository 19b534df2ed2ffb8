/*
 * Implements a single Kotlin function type whose behaviour is picked by an integer kind, with two
 * captured values cast to whatever that kind needs. Some kinds refresh the locally stored app
 * configuration from an app-info response, then start a home request whose result goes to a view.
 * Other kinds forward a token to a repository and return its result, or drive login, address or
 * notification views. The response kinds turn a Retrofit Response into success or error on a
 * captured SingleEmitter. Callers must pair each kind with captures of the right types in the
 * right slots, since every branch casts them unchecked and a mismatch throws ClassCastException.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import actions.LoginViewAction
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.callbacks.SingleSubscriptionAction
import com.activeandroid.Model
import com.app.foodmandu.feature.http.VersionHttpService
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.login.LoginResponseDto
import com.app.foodmandu.model.request.LogAction
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.model.response.homePageLayout.HomePageLayoutResponse
import com.app.foodmandu.model.response.homePageLayout.Link
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.response.userinfo.UserInfoResponse
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.feature.login.LoginPresenter
import com.app.foodmandu.mvpArch.feature.login.LoginView
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.HomePageDataListener
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenter
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressPresenterGetHomePageLayoutClosure1x2x1
import com.app.foodmandu.mvpArch.feature.notification.NotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.NotificationView
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.repository.AddAddressRepository
import com.app.foodmandu.mvpArch.feature.repository.AppInfoRepository
import com.app.foodmandu.mvpArch.feature.repository.ChangePasswordRepository
import com.app.foodmandu.mvpArch.feature.repository.FavouriteRepository
import com.app.foodmandu.mvpArch.feature.repository.ForgotPasswordDialogRepository
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository
import com.app.foodmandu.mvpArch.feature.repository.ManageDeliveryAddressRepository
import com.app.foodmandu.mvpArch.feature.repository.NotificationRepository
import com.app.foodmandu.mvpArch.feature.storeDetail.CallbackDispatcher
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchResultHandler
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.toSingle
import app.helpers.ViewHelper
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import app.support.CommonUtils
import app.callbacks4.RequestDispatcher

/**
 * Function shared by several callbacks; [kind] selects which one runs.
 */
class StoreDetailEmitterRelay(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor that puts the presenter in secondCapture and the other value in
     * firstCapture, matching branches 0, 2 and 3, which read the presenter from the second slot;
     * for example, (presenter, foodCart, 2) becomes firstCapture = foodCart and secondCapture =
     * presenter.
     */
    constructor(presenter: StoreDetailRevampFragmentPresenter, capture: Any?, kind: Int) :
        this(capture, presenter, kind)

    /**
     * Dispatches on kind. p0 is the value handed in by whoever holds this function, and its type
     * differs per branch. Branches that only cause side effects return Unit, while kinds 2, 3, 12
     * and 15 return a value the caller goes on to use.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            // Kind 0 takes a context and the store detail presenter, with an app-info response in
            // p0. It rewrites the stored configuration tables from that response, may show an
            // update dialog, and then starts the home request.
            0 -> {
                // The context is used both for the network check and for showing the update
                // dialogs further down.
                val context = firstCapture as Context
                val presenter = secondCapture as StoreDetailRevampFragmentPresenter
                val appInfoResponse = p0 as AppInfoResponse?
                var feedbackTitle = ""
                // Nothing is written when the device is offline or the response is null; the
                // stored tables keep their previous contents and Unit is returned.
                if (Util.isNetworkConnected(context)) {
                    if (appInfoResponse != null) {
                        // All eight config tables are cleared before any writes so that each
                        // refresh replaces the earlier rows instead of adding to them. They are
                        // refilled below, but CancelTipFeedback, QaFeedback and RateFeedBack are
                        // only refilled when the response carries their lists.
                        AppInfo.deleteAll()
                        AppContacts.deleteAll()
                        ShakeGameConfig.deleteAll()
                        StoreConfig.deleteAll()
                        CancelTipReason.deleteAll()
                        CancelTipFeedback.deleteAll()
                        QaFeedback.deleteAll()
                        RateFeedBack.deleteAll()
                        val notice = appInfoResponse.notice
                        if (appInfoResponse.notice != null) {
                            val noticeId = notice?.noticeId
                            val notice2 = notice?.notice
                            val actionTitle = notice?.actionTitle
                            val okTitle = notice?.okTitle
                            val imagePath = notice?.imagePath
                            val type = notice?.type
                            val link: Link? = notice?.link
                            // The notice link fields are copied into a model Link; missing vendor,
                            // menu, category, menu category and order ids default to 0L.
                            if (link != null) {
                                val link2 = com.app.foodmandu.model.Link()
                                val vendorId = link.vendorId
                                link2.vendor_id = vendorId ?: 0L
                                val menuId = link.menuId
                                link2.menu_id = menuId ?: 0L
                                // layoutName goes through toString, so a null layoutName becomes
                                // the text "null" rather than staying null.
                                link2.layoutName = link.layoutName.toString()
                                link2.type = link.type
                                link2.keyword = link.keyword
                                link2.action = link.action
                                val categoryId = link.categoryId
                                link2.category_id = categoryId ?: 0L
                                link2.url = link.url
                                val menuCategoryId = link.menuCategoryId
                                link2.menuCategoryId = menuCategoryId ?: 0L
                                val orderId = link.orderId
                                link2.orderId = orderId ?: 0L
                            }
                        }
                        // The stored credentials are replaced: existing rows are deleted one by
                        // one, then a single new row is saved from the response.
                        val syneVik = appInfoResponse.syneVik
                        if (syneVik != null) {
                            try {
                                val syneVikCredentials = SyneVikDbManager.getSyneVikCredentials()
                                if (syneVikCredentials != null && !syneVikCredentials.isEmpty()) {
                                    for (credentials in syneVikCredentials as List<SyneVikCredentials>) {
                                        credentials.delete()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                val syneVikCredentials2 = SyneVikCredentials()
                                val organisation = syneVik.organisation
                                syneVikCredentials2.organisation = organisation ?: ""
                                val appId = syneVik.appId
                                // appId arrives as text. A non-numeric value makes parseInt throw,
                                // the catch below logs it, and the row is then not saved.
                                syneVikCredentials2.appId = if (appId != null) Integer.parseInt(appId) else 0
                                val secret = syneVik.secret
                                syneVikCredentials2.secret = secret ?: ""
                                syneVikCredentials2.save()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val deliverySchedule = appInfoResponse.deliverySchedule
                        if (deliverySchedule != null) {
                            try {
                                val deliveryScheduleDbManager = DeliveryScheduleDbManager()
                                // The delivery single is subscribed on the io scheduler and
                                // observed on the main thread. The closure receives the result
                                // there, together with the schedule from the response and the same
                                // manager instance.
                                deliveryScheduleDbManager.createDeliverySingle()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                        StoreDetailRevampFragmentPresenterParseDeliveryScheduleClosure(
                                            deliverySchedule,
                                            deliveryScheduleDbManager
                                        )
                                    )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val orderRating = appInfoResponse.orderRating
                        if (orderRating != null) {
                            val noticeId2 = orderRating.noticeId
                            val notice3 = orderRating.notice
                            val actionTitle2 = orderRating.actionTitle
                            val okTitle2 = orderRating.okTitle
                            val imagePath2 = orderRating.imagePath
                        }
                        // The rating link is read even when orderRating is null; the safe call
                        // then yields null and the copy is skipped.
                        val link3: Link? = orderRating?.link
                        if (link3 != null) {
                            val link4 = com.app.foodmandu.model.Link()
                            val vendorId2 = link3.vendorId
                            link4.vendor_id = vendorId2 ?: 0L
                            val menuId2 = link3.menuId
                            link4.menu_id = menuId2 ?: 0L
                            link4.layoutName = link3.layoutName.toString()
                            link4.type = link3.type
                            link4.keyword = link3.keyword
                            link4.action = link3.action
                            val categoryId2 = link3.categoryId
                            link4.category_id = categoryId2 ?: 0L
                            link4.url = link3.url
                            val menuCategoryId2 = link3.menuCategoryId
                            link4.menuCategoryId = menuCategoryId2 ?: 0L
                            val orderId2 = link3.orderId
                            link4.orderId = orderId2 ?: 0L
                        }
                        // A fresh AppInfo row is built from the response. Every social link is
                        // null when the social block is missing.
                        val appInfo = AppInfo()
                        appInfo.setCopyright(appInfoResponse.copyright)
                        appInfo.setVersion(appInfoResponse.version)
                        appInfo.setFacebook_url(appInfoResponse.social?.facebook)
                        appInfo.setWebsite_url(appInfoResponse.social?.website)
                        appInfo.setTwitter_url(appInfoResponse.social?.twitter)
                        appInfo.setInstragram_url(appInfoResponse.social?.instagram)
                        appInfo.setYoutube_url(appInfoResponse.social?.youtube)
                        appInfo.setLinkedin_url(appInfoResponse.social?.linkedin)
                        appInfo.setTiktok_url(appInfoResponse.social?.tiktok)
                        appInfo.setForceUpdate(appInfoResponse.forceUpdate)
                        // The notification count is required: a null count throws
                        // NullPointerException here. That happens before AppInfo is saved and
                        // before the update check, the home request and the event.
                        val notificationCount = appInfoResponse.notificationCount!!
                        appInfo.setNotificationCount(notificationCount)
                        val sessionTime = appInfoResponse.sessionTime
                        // A missing session time is stored as 0 seconds.
                        appInfo.setSessionOutInSeconds(sessionTime ?: 0)
                        val showchatwindow = appInfoResponse.showchatwindow
                        // showChatWindow is set only when the response has it; otherwise the
                        // AppInfo default stays.
                        if (showchatwindow != null) {
                            appInfo.setShowChatWindow(showchatwindow)
                        }
                        val phone = appInfoResponse.phone
                        // For each phone number, a contact is saved and added to the contacts list
                        // held by VersionHttpService, and that list is set on appInfo on every
                        // pass. When that list is null, no contact is saved and null is set.
                        if (phone?.size != null) {
                            val size = phone.size
                            for (i in 0 until size) {
                                val number = phone[i]
                                val contacts = VersionHttpService.contacts
                                if (contacts != null) {
                                    contacts.add(AppContacts(number).saveContact())
                                }
                                appInfo.setContacts(contacts)
                            }
                        }
                        // AppInfo is saved before the update check below, which reads it back
                        // through AppInfo.getAll().
                        appInfo.save()
                        val shakeGame = appInfoResponse.shakeGame
                        // Missing shake game values default to id 0, show false, and empty start
                        // and end strings.
                        val gameId = shakeGame?.gameId ?: 0
                        val show = shakeGame?.show ?: false
                        val start = shakeGame?.start ?: ""
                        val end = shakeGame?.end ?: ""
                        ShakeGameConfig(gameId, show, start, end).save()
                        // Store fields are passed through unchanged, so a missing store block
                        // saves a StoreConfig row of nulls.
                        val store = appInfoResponse.store
                        val showStoreMenu = store?.showStoreMenu
                        val image = store?.image
                        val subTitle = store?.subTitle
                        val outOfService = store?.outOfService
                        val storeId = store?.storeId
                        val title = store?.title
                        val buttonText = store?.buttonText
                        val vendorId3 = store?.vendorId
                        StoreConfig(showStoreMenu, image, subTitle, outOfService, storeId, title, buttonText, vendorId3).save()
                        val cancelTip = appInfoResponse.cancelTip
                        val reasons = cancelTip?.reasons
                        // One CancelTipReason row is always saved, with a null title when
                        // cancelTip is absent. One feedback row per reason follows, with the id
                        // turned into text, so a null item or id gives the id "null".
                        val cancelTipReason = CancelTipReason()
                        cancelTipReason.title = cancelTip?.title
                        cancelTipReason.save()
                        if (reasons != null) {
                            for (reasonsItem in reasons) {
                                CancelTipFeedback(reasonsItem?.id.toString(), reasonsItem?.value).save()
                            }
                        }
                        val covidFeedback = appInfoResponse.covidFeedback
                        val questionaries = covidFeedback?.questionaries
                        // Only the first questionnaire is used. Its title becomes the RateFeedBack
                        // title, staying empty if absent. Each of its nested questions is saved as
                        // a QaFeedback row before the RateFeedBack row itself is saved.
                        if (questionaries != null && !questionaries.isEmpty()) {
                            val questionaries2 = questionaries[0]
                            if (questionaries2 != null) {
                                val questionTitle = questionaries2.title
                                if (questionTitle != null) {
                                    feedbackTitle = questionTitle
                                }
                            }
                            val rateFeedBack: Model = RateFeedBack(feedbackTitle)
                            val questionaries3 = questionaries2?.questionaries
                            if (questionaries3 != null) {
                                for (questionariesItem in questionaries3) {
                                    QaFeedback(
                                        questionariesItem?.id.toString(),
                                        questionariesItem?.title,
                                        questionariesItem?.type,
                                        questionariesItem?.defaultValue
                                    ).save()
                                }
                            }
                            rateFeedBack.save()
                        }
                        // The update check runs only while the presenter is not yet initialized
                        // and at least one AppInfo row exists. The first row's version must be
                        // non-null, or the !! throws.
                        if (AppInfo.getAll().size != 0 && !presenter.initialized) {
                            val version = (AppInfo.getAll()[0] as AppInfo).version!!
                            var updateAvailable = false
                            // Equal strings mean no update. Otherwise both versions are split on
                            // dots and compared as integers from the left, over the longer of the
                            // two lengths.
                            if (version != "4.12.0") {
                                // Compare the server version with the installed one part by part.
                                val strArr = ViewHelper.splitByRegex(0, "\\.", "4.12.0").toTypedArray()
                                val strArr2 = ViewHelper.splitByRegex(0, "\\.", version).toTypedArray()
                                var length = strArr.size
                                if (strArr2.size > length) {
                                    length = strArr2.size
                                }
                                var i = 0
                                while (true) {
                                    try {
                                        // The loop stops at the end or at the first server part
                                        // smaller than the literal one, while a larger part sets
                                        // the flag without stopping. For 4.13.0, the second part
                                        // sets the flag. For 5.0.0, the first part sets it before
                                        // 0 < 12 stops the loop. For 4.11.9 and 3.20.0, the loop
                                        // stops with no update. A non-numeric part throws
                                        // NumberFormatException, which the catch below does not
                                        // handle.
                                        if (i >= length || Integer.parseInt(strArr2[i]) < Integer.parseInt(strArr[i])) {
                                            break
                                        }
                                        if (Integer.parseInt(strArr2[i]) > Integer.parseInt(strArr[i])) {
                                            updateAvailable = true
                                        }
                                    } catch (unused: IndexOutOfBoundsException) {
                                        if (strArr2.size > strArr.size) {
                                            updateAvailable = true
                                        }
                                    }
                                    i++
                                }
                            }
                            // The stored row's forceUpdate chooses between the forced and the
                            // optional dialog. initialized is set only after a dialog is shown, so
                            // a presenter that found no update checks again on the next response.
                            if (updateAvailable) {
                                if ((AppInfo.getAll()[0] as AppInfo).forceUpdate) {
                                    Util.showUpdateDialog(context, "A new version update (" + version + ") for Mealport is available.\nDo you want to update?")
                                } else {
                                    Util.showOptionalUpdateDialog(context, "A new version update (" + version + ") for Mealport is available.\nDo you want to update?")
                                }
                                presenter.initialized = true
                            }
                        }
                        // The home request starts only when a view is attached. Success and error
                        // each go through a StoreDetailResultConsumer (9 for success, 10 for
                        // error) wrapped in a StoreDetailRxAdapter (19 and 20).
                        val view = presenter.view
                        if (view != null) {
                            val storeDetailRevampFragmentView = view as StoreDetailRevampFragmentView
                            val rxSubscribe = presenter.homeInteractor.createHomeSingle().toSingle()
                            if (rxSubscribe != null) {
                                val storeDetailResultConsumer = StoreDetailResultConsumer(storeDetailRevampFragmentView, 9)
                                val rxAdapter = StoreDetailRxAdapter(storeDetailResultConsumer, 19)
                                val storeDetailResultConsumer2 = StoreDetailResultConsumer(storeDetailRevampFragmentView, 10)
                                val rxAdapter2 = StoreDetailRxAdapter(storeDetailResultConsumer2, 20)
                                // ConsumerSingleObserver takes the success consumer first and the
                                // error consumer second. The observer is added to the presenter's
                                // disposables so it is cleared with them; nothing is tracked when
                                // disposables is null.
                                val observer = ConsumerSingleObserver(rxAdapter, rxAdapter2)
                                rxSubscribe.subscribe(observer)
                                presenter.disposables?.add(observer)
                            }
                        }
                        // An AppInfoEvent is posted on the default EventBus after the tables are
                        // written, even when no view is attached.
                        EventBus.getDefault().post(AppInfoEvent())
                    }
                }
                return Unit
            }

            // Kind 1 shows a loaded product page. It hides the content, fills the more-products
            // list, scrolls to the captured navigation target, then shows the products, all from
            // the same response, which may be null.
            1 -> {
                val view2 = firstCapture as StoreDetailRevampFragmentView
                val storeScrollNavigation = secondCapture as StoreScrollNavigationEnum
                val productResponse = p0 as StoreProductResponse?
                view2.hideContent()
                view2.showMoreProducts(productResponse)
                view2.scrollToNavigation(storeScrollNavigation)
                view2.showProducts(productResponse)
                return Unit
            }

            // Kind 2 maps an auth token to the add-to-cart call for the captured food cart. The
            // result is whatever the cart repository returns, or null when the interactor or its
            // repository is null.
            2 -> {
                val presenter2 = secondCapture as StoreDetailRevampFragmentPresenter
                val foodCart = firstCapture as FoodCart
                val token = p0 as String
                val interactor = presenter2.revampInteractor
                return interactor?.shoppingCartRepository?.addFoodToCart(token, foodCart, presenter2.disposables)
            }

            // Kind 3 does the same for a captured favourite item, through addFavouriteToCart.
            3 -> {
                val presenter3 = secondCapture as StoreDetailRevampFragmentPresenter
                val favouriteItem = firstCapture as FavouriteItem
                val token = p0 as String
                val interactor = presenter3.revampInteractor
                return interactor?.shoppingCartRepository?.addFavouriteToCart(token, favouriteItem, presenter3.disposables)
            }

            // Kind 4 is a narrower refresh for the universal search screen: only the store config
            // table is replaced. The home request is then started with SearchResultHandler kinds 1
            // and 2 behind CallbackDispatcher kinds 15 and 16, and the AppInfoEvent is posted.
            // Offline or null input does nothing.
            4 -> {
                val activity = firstCapture as UniversalSearchActivity
                val presenter4 = secondCapture as UniversalSearchPresenter
                val appInfoResponse3 = p0 as AppInfoResponse?
                if (Util.isNetworkConnected(activity)) {
                    if (appInfoResponse3 != null) {
                        StoreConfig.deleteAll()
                        val store9 = appInfoResponse3.store
                        val showStoreMenu2 = store9?.showStoreMenu
                        val image2 = store9?.image
                        val subTitle2 = store9?.subTitle
                        val outOfService2 = store9?.outOfService
                        val storeId2 = store9?.storeId
                        val title2 = store9?.title
                        val buttonText2 = store9?.buttonText
                        val vendorId4 = store9?.vendorId
                        StoreConfig(showStoreMenu2, image2, subTitle2, outOfService2, storeId2, title2, buttonText2, vendorId4).save()
                        val view3 = presenter4.view
                        if (view3 != null) {
                            val universalSearchView = view3
                            val rxSubscribe3 = presenter4.homeInteractor.createHomeSingle().toSingle()
                            if (rxSubscribe3 != null) {
                                val searchResultHandler = SearchResultHandler(universalSearchView, 1)
                                val callbackDispatcher = CallbackDispatcher(searchResultHandler, 15)
                                val searchResultHandler2 = SearchResultHandler(universalSearchView, 2)
                                val callbackDispatcher2 = CallbackDispatcher(searchResultHandler2, 16)
                                val observer = ConsumerSingleObserver(callbackDispatcher, callbackDispatcher2)
                                rxSubscribe3.subscribe(observer)
                                presenter4.disposables?.add(observer)
                            }
                        }
                        EventBus.getDefault().post(AppInfoEvent())
                    }
                }
                return Unit
            }

            // Kind 10 shows user info on the captured login view, then passes a LoginViewAction of
            // kind 0 to the presenter's ifViewAttached.
            10 -> {
                val loginView = firstCapture as LoginView
                val loginPresenter = secondCapture as LoginPresenter
                loginView.showUserInfo(p0 as UserInfoResponse?)
                loginPresenter.ifViewAttached(LoginViewAction(loginPresenter, 0))
                return Unit
            }

            // Kind 11 shows progress before reporting a social login success, passing the response
            // and the captured social login, either of which may be null.
            11 -> {
                val loginView2 = firstCapture as LoginView
                val socialLogin = secondCapture as SocialLogin?
                val loginResponse = p0 as LoginResponseDto?
                loginView2.showProgress()
                loginView2.onSocialLoginSuccess(loginResponse, socialLogin)
                return Unit
            }

            // Kind 12 maps a token to a Single created from a RequestDispatcher over the address
            // repository, the captured address value and the presenter's disposables. SingleCreate
            // runs that source once per subscription, so nothing starts until the returned Single
            // is subscribed.
            12 -> {
                val addressPresenter = firstCapture as ManageDeliveryAddressPresenter
                val addressValue = secondCapture as String?
                val token = p0 as String
                val interactor = addressPresenter.manageDeliveryAddressInteractor
                val disposables = addressPresenter.disposables
                val repository = interactor.addressRepository
                return SingleCreate(RequestDispatcher(repository, token, addressValue, disposables, 22))
            }

            // Kind 13 hands the home page layout response to a HomeCategoryTask for the captured
            // activity, with a closure carrying the listener. The response is wrapped in a
            // one-element array because execute takes varargs.
            13 -> {
                val fragmentActivity = firstCapture as FragmentActivity
                val homePageDataCallback = secondCapture as HomePageDataListener
                val responses = arrayOf(p0 as HomePageLayoutResponse?)
                val closure = ManageDeliveryAddressPresenterGetHomePageLayoutClosure1x2x1(homePageDataCallback)
                ManageDeliveryAddressPresenter.HomeCategoryTask(fragmentActivity, closure).execute(*responses)
                return Unit
            }

            // Kinds 14, 16, 17, 19 and 20 report a failed notification page load and step the page
            // back by one when it is above 1. A failed page 3 is reported as 2, while page 1 or 0
            // is reported unchanged. The message is the throwable's localized message, which may
            // be null.
            14 -> {
                val page = firstCapture as Int
                val notificationView = secondCapture as NotificationView
                val throwable = p0 as Throwable
                notificationView.showError(if (page > 1) page - 1 else page, throwable.localizedMessage)
                return Unit
            }

            // Kind 15 maps a token to a Single created from a SingleSubscriptionAction of kind 6
            // over the home repository, with the captured log action. As with kind 12, the work
            // waits until subscription.
            15 -> {
                val notificationPresenter = firstCapture as NotificationPresenter
                val logAction = secondCapture as LogAction?
                val token = p0 as String
                val homeRepository = notificationPresenter.homeInteractor.homeRepository
                return SingleCreate(SingleSubscriptionAction(homeRepository, 6, token, logAction))
            }

            // Same page step-back as kind 14, reported to the all-notifications view.
            16 -> {
                val page = firstCapture as Int
                val allNotificationView = secondCapture as AllNotificationView
                val throwable = p0 as Throwable
                allNotificationView.showError(if (page > 1) page - 1 else page, throwable.localizedMessage)
                return Unit
            }

            // Same page step-back as kind 14, reported to the general notifications view.
            17 -> {
                val page = firstCapture as Int
                val generalNotificationView = secondCapture as GeneralNotificationView
                val throwable = p0 as Throwable
                generalNotificationView.showError(if (page > 1) page - 1 else page, throwable.localizedMessage)
                return Unit
            }

            // Same page step-back, reported through onLoadError of the offers view.
            19 -> {
                val page = firstCapture as Int
                val offersNotificationView = secondCapture as OffersNotificationView
                val throwable = p0 as Throwable
                offersNotificationView.onLoadError(if (page > 1) page - 1 else page, throwable.localizedMessage)
                return Unit
            }

            // Same page step-back, reported through onLoadError of the order notifications view.
            20 -> {
                val page = firstCapture as Int
                val orderNotificationView = secondCapture as OrderNotificationView
                val throwable = p0 as Throwable
                orderNotificationView.onLoadError(if (page > 1) page - 1 else page, throwable.localizedMessage)
                return Unit
            }

            // Kinds 22 to 28 and the else branch turn a Retrofit Response into a signal on the
            // captured emitter. Here any successful response goes to emitResponseBody, even one
            // with a null body. A 503 gives the error "503". Any other code builds an error from
            // the status code and the error body text, or from an empty string when there is no
            // error body.
            22 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as AddAddressRepository?
                val response = p0 as Response<*>
                if (response.isSuccessful) {
                    CommonUtils.emitResponseBody(response as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = response.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        // string() reads and consumes the error body, so it is read only once,
                        // here.
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 23 needs a non-null body for success. A successful response with a null body
            // skips the 503 check and falls to the last branch, so a 200 with no body becomes an
            // error built from 200 and an empty text.
            23 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as AppInfoRepository?
                val response = p0 as Response<*>
                if (response.isSuccessful && response.body() != null) {
                    CommonUtils.emitResponseBody(response as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = response.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 24 follows the same rules as kind 23.
            24 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as ChangePasswordRepository?
                val response = p0 as Response<*>
                if (response.isSuccessful && response.body() != null) {
                    CommonUtils.emitResponseBody(response as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = response.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 25 emits the body itself as a list instead of going through emitResponseBody.
            // The cast to List happens before the success check, so a non-null body of another
            // type throws ClassCastException before anything is emitted.
            25 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as FavouriteRepository?
                val favItemList = p0 as Response<*>
                val favItemsList = favItemList.body() as List<*>?
                HomeSubCategoryDTO()
                if (favItemList.isSuccessful && favItemList.body() != null) {
                    emitter.onSuccess(favItemsList!!)
                } else if (favItemList.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = favItemList.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(favItemList.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 26 follows the same rules as kind 23.
            26 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as ForgotPasswordDialogRepository?
                val responseData = p0 as Response<*>
                if (responseData.isSuccessful && responseData.body() != null) {
                    CommonUtils.emitResponseBody(responseData as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (responseData.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = responseData.errorBody()
                    var jsonString: String? = null

                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }

                    emitter.onError(BaseRepository.buildErrorFromResponse(responseData.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 27 accepts any successful response, as kind 22 does. It maps 503 and 500 to
            // readable messages instead of the bare code; other failures build the error from the
            // code and the error body.
            27 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as HomePageLayoutRepository?
                val layoutResponse = p0 as Response<*>
                if (layoutResponse.isSuccessful) {
                    CommonUtils.emitResponseBody(layoutResponse as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (layoutResponse.code() == 503) {
                    CommonUtils.emitError("Service Unavailable", emitter)
                } else if (layoutResponse.code() == 500) {
                    CommonUtils.emitError("Internal server error", emitter)
                } else {
                    val responseBody = layoutResponse.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(layoutResponse.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            // Kind 28 follows the same rules as kind 23.
            28 -> {
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as ManageDeliveryAddressRepository?
                val deleteResponse = p0 as Response<*>
                if (deleteResponse.isSuccessful && deleteResponse.body() != null) {
                    CommonUtils.emitResponseBody(deleteResponse as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (deleteResponse.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = deleteResponse.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(deleteResponse.code(), jsonString.orEmpty()))
                }
                return Unit
            }

            else -> {
                // Every kind not matched above, including 5 to 9, 18, 21 and any value above 28,
                // lands here and follows the kind 22 rules. The captures must then be an emitter
                // and a NotificationRepository or null, or the casts throw.
                val emitter = firstCapture as SingleEmitter<Any?>
                val repository = secondCapture as NotificationRepository?
                val notificationResponse = p0 as Response<*>
                notificationResponse.body()
                if (notificationResponse.isSuccessful) {
                    CommonUtils.emitResponseBody(notificationResponse as Response<Any>, emitter as SingleEmitter<Any>)
                } else if (notificationResponse.code() == 503) {
                    CommonUtils.emitError("503", emitter)
                } else {
                    val responseBody = notificationResponse.errorBody()
                    var jsonString: String? = null
                    if (responseBody != null) {
                        jsonString = responseBody.string()
                    }
                    emitter.onError(BaseRepository.buildErrorFromResponse(notificationResponse.code(), jsonString.orEmpty()))
                }
                return Unit
            }
        }
    }
}
