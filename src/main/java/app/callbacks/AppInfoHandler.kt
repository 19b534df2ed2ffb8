package app.callbacks

import android.content.Context
import app.network.async.SqliteHelperFactory
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailPresenter
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailView
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.feature.http.VersionHttpService
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailFragmentPresenterParseDeliveryScheduleClosure
import org.greenrobot.eventbus.EventBus
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.mvpArch.feature.notification.NotificationInteractor
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryPresenter
import com.app.foodmandu.mvpArch.feature.repository.NotificationRepository
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchView
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.extensions.applySchedulers
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

// A result handler holding a context or presenter, one more argument and a view, by kind:
// 1 the order was cancelled (context, order detail presenter, order id),
// 2 shows the cart of the order's store (order detail presenter, store id, view),
// 10 adds or removes a favourite vendor from the order history (presenter, vendor id, "Add"/"Remove"),
// 12 a search page failed (context, search view, page),
// 16, 18, 20 and 22 fetch a page of notifications of the all, general, offers and orders tabs
// (presenter, page, page size),
// 26 stores the app info the home screen fetched (context, presenter, view), offers an update and shows it, 27 removes a vendor from the favourites (view holder, vendor,
// disposables). The kinds that send a request are fed the view's context: the token is fetched with it first.
class AppInfoHandler(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (value is Context && kind in REQUESTS) return SqliteHelperFactory.withToken(value, this)
        return when (kind) {
            1 -> {
                Util.dismissProgress()
                (second as OrderHistoryDetailPresenter).view?.onOrderCancelled()
            }
            2 -> {
                val view = third as OrderHistoryDetailView
                (value as List<*>?)?.filterIsInstance<ShoppingCart>()
                    ?.firstOrNull { it.getmRestaurantId() == second }
                    ?.let { view.showShoppingCart(it) }
                view.hideProgress()
            }
            10 -> {
                val presenter = first as OrderHistoryPresenter
                body(presenter.interactor.repository.httpApi.makeVendorFavouriteUnFavourite(value as String?, second as String?, third as String?))
            }
            12 -> (second as UniversalSearchView).showPageError(third as Int, (value as Throwable).localizedMessage)
            16, 18, 20, 22 -> {
                val category = when (kind) {
                    18 -> "General"
                    20 -> "Offers"
                    22 -> "Order"
                    else -> "All"
                }
                NotificationInteractor().getNotifications(
                    value as String?, second as Int?, third as Int?, category,
                    (first as BasePresenter<*>).disposables ?: CompositeDisposable()
                )
            }
            26 -> {
                // App/Info's parts stored where the app reads them (as the store page's SwitchFunction 28 does), then the update check
                val response = value as AppInfoResponse
                AppInfo.deleteAll(); AppContacts.deleteAll(); ShakeGameConfig.deleteAll(); StoreConfig.deleteAll(); CancelTipReason.deleteAll(); CancelTipFeedback.deleteAll()
                response.syneVik?.let { synevik ->
                    SyneVikDbManager.getSyneVikCredentials()?.forEach { it.delete() }
                    SyneVikCredentials().apply { organisation = synevik.organisation ?: ""; appId = synevik.appId?.toInt() ?: 0; secret = synevik.secret ?: "" }.save()
                }
                response.deliverySchedule?.let { schedules ->
                    val manager = DeliveryScheduleDbManager()
                    manager.createDeliverySingle().subscribe(StoreDetailFragmentPresenterParseDeliveryScheduleClosure(schedules, manager))
                }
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
                appInfo.notificationCount = response.notificationCount ?: 0
                appInfo.sessionOutInSeconds = response.sessionTime ?: 0
                response.showchatwindow?.let { appInfo.isShowChatWindow = it }
                response.phone?.forEach { VersionHttpService.contacts.add(AppContacts(it).saveContact()) }
                appInfo.contacts = VersionHttpService.contacts
                appInfo.save()
                ShakeGameConfig(response.shakeGame?.gameId ?: 0, response.shakeGame?.show ?: false, response.shakeGame?.start ?: "", response.shakeGame?.end ?: "").save()
                StoreConfig(response.store?.showStoreMenu, response.store?.image, response.store?.subTitle, response.store?.outOfService,
                    response.store?.storeId, response.store?.title, response.store?.buttonText, response.store?.vendorId).save()
                CancelTipReason().apply { title = response.cancelTip?.title }.save()
                response.cancelTip?.reasons?.forEach { CancelTipFeedback(it?.id.toString(), it?.value).save() }
                if (!VersionHttpService.updateDialogShown) VersionHttpService.checkVersion(VersionHttpService(), first as Context)
                EventBus.getDefault().post(AppInfoEvent())
                (third as HomeView).onAppInfoFetched(response)
            }
            27 -> {
                val vendor = second as HomeSubCategoryDTO?
                body(NotificationRepository().httpApi.makeVendorFavouriteUnFavourite(value as String?, vendor?.vendorId.toString(), "Remove"))
            }
            else -> throw IllegalArgumentException("No handler of kind $kind")
        }
    }

    // The body of a successful answer, else the server's error.
    private fun body(single: Single<out Response<*>>): Single<Any?>? = single.map { response ->
        val body = response.body()
        if (!response.isSuccessful || body == null) throw BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string() ?: "")
        body as Any?
    }.applySchedulers()

    companion object {
        private val REQUESTS = setOf(10, 16, 18, 20, 22, 27)
    }
}
