/*
 * Routes one callback object to many unrelated screens and presenters. The integer actionId picks
 * a branch of invoke, which casts receiver to the type that branch expects and casts the single
 * argument p1 to that branch's input. Branches update a fragment or view, map vendor results into
 * DTOs for display, forward an error message, or start a presenter request from a String. The
 * Context-taking presenter branches (1 and 4) hand the context to SqliteHelperFactory.withToken
 * with a callback that calls invoke again. If actionId and receiver type do not match, the cast
 * throws ClassCastException.
 */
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
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivityClickCallback
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationPresenter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampPresenter
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.utils.views.messages.HcArticlePartView
import io.reactivex.internal.operators.single.SingleCreate
import app.network.async.SqliteHelperFactory
import kotlin.math.roundToInt

/**
 * Single-argument callback that runs the action selected by [actionId] against [receiver].
 */
class ActionDispatcher(val receiver: Any, val actionId: Int) : (Any?) -> Any? {

    /**
     * Fixes actionId to 19, so this dispatcher shows a NotificationResponse on the given view. The
     * Int? argument is not used.
     */
    constructor(unused: Int?, view: NotificationView) : this(view, 19)

    /**
     * Each branch yields its own value: Unit for UI branches, and the callee's result for
     * presenter branches. Any id not listed falls to else and is cast as an
     * OffersNotificationPresenter. That covers 6, 8 to 13, 15, 26, negative ids and ids above 28.
     */
    override fun invoke(p1: Any?): Any? = when (actionId) {
        0 -> with(receiver as DirectionMapFragment) {
            val position = p1 as Int
            val cities = cityItems
            // Clears every selection before marking the tapped row, so only one city stays
            // selected. Example: A is selected, then position 2 is tapped; A becomes false and C
            // becomes true. If cityItems is null, only the refresh below runs.
            cities?.forEach { response ->
                if (response.isSelected == true) {
                    response.isSelected = false
                }
            }
            // position is expected to be a valid index into cityItems.
            cities?.get(position)?.isSelected = true
            // binding can be null once the view is gone, and then the list is not refreshed.
            binding?.let { it.suggestionList.adapter?.notifyDataSetChanged() }
            Unit
        }
        // When p1 is not a Context, it must be a String. That path returns a SingleCreate built
        // from a DirectionMapCityListTask over the repository, the string and disposables.
        // Constructing a SingleCreate does not subscribe, so the caller must subscribe to it.
        1 -> with(receiver as DirectionMapPresenter) {
            if (p1 is Context) SqliteHelperFactory.withToken(p1) { this@ActionDispatcher.invoke(it) } else // the presenter hands on the context: the token first
            SingleCreate(DirectionMapCityListTask(interactor.repository, p1 as String, disposables))
        }
        2 -> with(receiver as FavouriteView) {
            val vendors = p1 as List<CategoryResult>?
            val favourites = ArrayList<HomeSubCategoryDTO>()
            // map is used only for its side effect: each result appends one DTO to favourites, in
            // input order. A null list still calls showVendors, with an empty list.
            vendors?.map { result ->
                val dto = HomeSubCategoryDTO()
                dto.setName(result.name)
                dto.setVendorLocation(result.address1)
                // A missing distance becomes 0.0, and a missing id becomes 0.
                dto.setDistance(result.distance ?: 0.0)
                dto.setCuisine(result.cuisine)
                dto.setOpeningHours(result.openingHours)
                dto.setVendorNotice(result.vendorNotice)
                // Only an isFavorite value of 1 gives true. Any other value, including null, gives
                // false.
                dto.setIsFavouriteInt(result.isFavorite == 1)
                dto.setVendorId(result.id ?: 0)
                dto.setLogo(result.vendorCoverImageName)
                // A null isVendorClosed counts as open and is stored as 0.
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
            showVendors(favourites)
            Unit
        }
        3 -> with(receiver as PreferredLocationActivityClickCallback) {
            // localizedMessage may be null, and it is passed on unchanged.
            onError((p1 as Throwable).localizedMessage)
            Unit
        }
        // Uses the same token step as branch 1, but passes the dispatcher itself as the callback.
        // A String argument fetches the home page layout.
        4 -> with(receiver as PreferredLocationPresenter) { if (p1 is Context) SqliteHelperFactory.withToken(p1, this@ActionDispatcher) else interactor.homePageLayoutRepository.fetchHomePageLayout(p1 as String, disposables) }
        5 -> with(receiver as StoreDetailRevampPresenter) {
            val token = p1 as String
            // When shoppingCartInteractor is null, nothing is fetched and the branch yields null.
            shoppingCartInteractor?.let { it.repository.fetchShoppingCart(token, disposables) }
        }
        // p1 is ignored, and the result of onClicked is returned.
        7 -> with(receiver as OnClickListener) { onClicked() }
        14 -> with(receiver as HcArticlePartView) {
            setArticle(p1 as KbOutModel)
            Unit
        }
        16 -> with(receiver as LoginFragment) {
            // activity is null when the fragment is detached, and then nothing happens.
            activity?.onBackPressed()
            Unit
        }

        // Unlike branch 16, requireActivity throws if the fragment is not attached.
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
            // Because of that fallback, this check passes even for a null item. handleInboxLink
            // then runs with a null link and the empty name. Nothing happens if the parent
            // fragment is not a NotificationFragment.
            if (layoutName != null) {
                val notificationFragment = parentFragment as? NotificationFragment
                notificationFragment?.handleInboxLink(context, dto?.link, layoutName, dto?.messageTitle, dto?.id)
            }
            Unit
        }
        // A null throwable gives a null message.
        21 -> with(receiver as AllNotificationView) { showMessage((p1 as Throwable?)?.localizedMessage) }
        // Requests page 1 with 20 items in the "All" category, passing the string argument first.
        22 -> with(receiver as AllNotificationPresenter) { notificationInteractor.getNotifications(p1 as String, 1, 20, "All", disposables) }
        // Handles the item exactly as branch 20 does, for the general tab.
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
        // Same request as branch 22, for the "General" category.
        25 -> with(receiver as GeneralNotificationPresenter) { notificationInteractor.getNotifications(p1 as String, 1, 20, "General", disposables) }
        // Handles the item exactly as branch 20 does, for the offers tab.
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
        // A null throwable gives a null message here too.
        28 -> with(receiver as OffersNotificationView) { showMessage((p1 as Throwable?)?.localizedMessage) }
        else -> with(receiver as OffersNotificationPresenter) { notificationInteractor.getNotifications(p1 as String, 1, 20, "Offers", disposables) }
    }
}
