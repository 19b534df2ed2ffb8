package com.app.foodmandu.mvpArch.feature.customLocation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import androidx.compose.foundation.text.b_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.SharedPreferencesMigration
import com.app.foodmandu.R
import com.app.foodmandu.model.CategoryResult
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.UserNotificationDTO
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.favourites.FavouriteView
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.HomePageDataListener
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.NotificationView
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationPresenter
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.preferredLocation.`PreferredLocationActivity$initListeners$1$onClick$3`
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.gapps.library.api.models.video.VideoPreviewModel
import com.google.firebase.datastorage.JavaDataStorage
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.synevik.library.repository.models.socket.new_api.MessagesSocketDeleted
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chats_list.HcChatsListFragment
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsFragment
import com.synevik.library.utils.extensions.a
import com.synevik.library.utils.extensions.e
import com.synevik.library.utils.extensions.h
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.views.messages.HcArticlePartView
import com.synevik.library.utils.views.messages.HcVideoPartView
import io.reactivex.internal.operators.single.SingleCreate
import okhttp3.internal.cache.DiskLruCache
import kotlin.math.roundToInt

/**
 * Single-argument callback that runs the action selected by [actionId] against [receiver].
 */
class ActionDispatcher(val receiver: Any, val actionId: Int) : (Any?) -> Any? {

    constructor(unused: Int?, view: NotificationView) : this(view, 19)

    override fun invoke(p1: Any?): Any? = when (actionId) {
        0 -> with(receiver as DirectionMapFragment) {
            val position = p1 as Int
            val cities = cityItems
            cities?.forEach { response ->
                if (response.isSelected == true) {
                    response.isSelected = false
                }
            }
            cities?.get(position)?.isSelected = true
            binding?.let { it.suggestionList.adapter?.notifyDataSetChanged() }
            Unit
        }
        1 -> with(receiver as DirectionMapPresenter) {
            SingleCreate(b_2(interactor.repository, disposables, 22))
        }
        2 -> with(receiver as FavouriteView) {
            val vendors = p1 as List<CategoryResult>?
            val favourites = ArrayList<HomeSubCategoryDTO>()
            vendors?.map { result ->
                val dto = HomeSubCategoryDTO()
                dto.setName(result.name)
                dto.setVendorLocation(result.address1)
                dto.setDistance(result.distance ?: 0.0)
                dto.setCuisine(result.cuisine)
                dto.setOpeningHours(result.openingHours)
                dto.setVendorNotice(result.vendorNotice)
                dto.setIsFavouriteInt(result.isFavorite == 1)
                dto.setVendorId(result.id ?: 0)
                dto.setLogo(result.vendorCoverImageName)
                if (result.isVendorClosed == true) {
                    dto.setVendorClosed(1)
                } else {
                    dto.setVendorClosed(0)
                }
                dto.setImage(result.vendorLogoImageName)
                dto.setPromoText(result.promoText)
                dto.setVendorCloseLabel(result.vendorCloseLabel)
                dto.setEstimatedTime(result.estimatedTime)
                dto.setDeliveryCharge(result.deliveryCharge)
                dto.setDormeNixString(result.dormeNixString)
                dto.setDeliveryDistanceString(result.deliveryDistanceString)
                favourites.add(dto)
            }
            showFavouriteList(favourites)
            Unit
        }
        3 -> with(receiver as `PreferredLocationActivity$initListeners$1$onClick$3`) {
            onError((p1 as Throwable).localizedMessage)
            Unit
        }
        4 -> with(receiver as PreferredLocationPresenter) { interactor.selectionRepository.getCity(p1 as String, disposables) }
        5 -> with(receiver as StoreDetailRevampPresenter) {
            val token = p1 as String
            shoppingCartInteractor?.let { it.repository.fetchShoppingCart(token, disposables) }
        }
        6 -> with(receiver as UniversalSearchPresenter) { interactor.getSearchHint(p1 as String, disposables) }
        7 -> with(receiver as OnClickListener) { onClicked() }
        8 -> with(receiver as JavaDataStorage) { listOf(SharedPreferencesMigration(p1 as Context, a)) }
        9 -> with(receiver as SessionDataSerializer) {
            Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1 as CorruptionException)
            SessionData(a.a(null), null, null)
        }
        10 -> with(receiver as MessagePart.Image) { a == (p1 as MessagePart.File).a.g }
        11 -> with(receiver as MessagesSocketDeleted) { (p1 as MessageModel).a == b() }
        12 -> with(receiver as HcChatsListFragment) {
            if ((p1 as Int) == 140) {
                e?.a()
            }
            Unit
        }
        13 -> with(receiver as HcKbCategoryDetailsFragment) {
            val offset = p1 as Float
            e?.c3(offset)
            Unit
        }
        14 -> with(receiver as HcArticlePartView) {
            setArticle(p1 as KbOutModel)
            Unit
        }
        15 -> {
            val videoData = p1 as VideoPreviewModel
            with(receiver as HcVideoPartView) {
                b = videoData
                val videoId: String? = videoData.a
                val url: String? = videoData.c
                val title: String? = videoData.b
                val isFailed = title == context.getString(R.string.hc_failed_to_load_video)
                val binding = c
                if (!isFailed && videoId != null) {
                    val titleView = binding.b
                    titleView.text = title
                    if (titleView.visibility != View.VISIBLE) {
                        titleView.h(200L)
                    }
                    binding.hcImage.e(url)
                } else {
                    // Draw a "404" placeholder thumbnail
                    val textColor = HcColorDelegate.primaryTextColor
                    val backgroundColor = context.getColor(android.R.color.black)
                    val width = context.a(2131165539)
                    val height = context.a(2131165565)
                    val textSize = width / 3.0f
                    val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
                    paint.textSize = textSize
                    paint.color = textColor
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    val layout = StaticLayout(
                        "404", paint, textSize.roundToInt() * 2, Layout.Alignment.ALIGN_NORMAL,
                        1.0f, 0.0f, false
                    )
                    val lineLeft = layout.getLineLeft(0)
                    val lineWidth = layout.getLineWidth(0)
                    val lineBottom = layout.getLineBottom(0).toFloat()
                    val canvas = Canvas(bitmap)
                    canvas.drawColor(backgroundColor)
                    canvas.translate((width - lineWidth) / 2f - lineLeft, (height - lineBottom) / 2f)
                    layout.draw(canvas)
                    binding.hcImage.setImageBitmap(bitmap)
                }
                Unit
            }
        }
        16 -> with(receiver as LoginFragment) {
            activity?.onBackPressed()
            Unit
        }

        17 -> with(receiver as ManageDeliveryAddressFragment) { requireActivity().onBackPressed() }
        18 -> with(receiver as HomePageDataListener) {
            onError((p1 as Throwable).localizedMessage)
            Unit
        }

        19 -> with(receiver as NotificationView) {
            showNotifications(p1 as NotificationResponse)
            Unit
        }
        20 -> with(receiver as AllNotificationFragment) {
            val dto = p1 as UserNotificationDTO?
            // Falls back to an empty layout name when the item carries no link
            var layoutName: String? = ""
            if (dto?.link?.layoutName != null) {
                layoutName = dto.link?.layoutName
            }
            if (layoutName != null) {
                val notificationFragment = parentFragment as? NotificationFragment
                notificationFragment?.handleInboxLink(context, dto?.link, layoutName, dto?.messageTitle, dto?.id)
            }
            Unit
        }
        21 -> with(receiver as AllNotificationView) { showMessage((p1 as Throwable?)?.localizedMessage) }
        22 -> with(receiver as AllNotificationPresenter) { interactor.getNotifications(p1 as String, disposables) }
        23 -> with(receiver as GeneralNotificationFragment) {
            val dto = p1 as UserNotificationDTO?
            // Falls back to an empty layout name when the item carries no link
            var layoutName: String? = ""
            if (dto?.link?.layoutName != null) {
                layoutName = dto.link?.layoutName
            }
            if (layoutName != null) {
                val notificationFragment = parentFragment as? NotificationFragment
                notificationFragment?.handleInboxLink(context, dto?.link, layoutName, dto?.messageTitle, dto?.id)
            }
            Unit
        }
        24 -> with(receiver as GeneralNotificationView) { showMessage((p1 as Throwable?)?.localizedMessage) }
        25 -> with(receiver as GeneralNotificationPresenter) { interactor.getNotifications(p1 as String, disposables) }
        26 -> with(receiver as DiskLruCache) {
            hasJournalErrors = true
            Unit
        }
        27 -> with(receiver as OffersNotificationFragment) {
            val dto = p1 as UserNotificationDTO?
            // Falls back to an empty layout name when the item carries no link
            var layoutName: String? = ""
            if (dto?.link?.layoutName != null) {
                layoutName = dto.link?.layoutName
            }
            if (layoutName != null) {
                val notificationFragment = parentFragment as? NotificationFragment
                notificationFragment?.handleInboxLink(context, dto?.link, layoutName, dto?.messageTitle, dto?.id)
            }
            Unit
        }
        28 -> with(receiver as OffersNotificationView) { showMessage((p1 as Throwable?)?.localizedMessage) }
        else -> with(receiver as OffersNotificationPresenter) { interactor.getNotifications(p1 as String, disposables) }
    }
}
