/*
 * Delivers one value to one of several screen views, chosen by key. It casts both target and the
 * value to the types that branch needs and passes itemClicked along. The constructors only set
 * key, target and the flag. The View constructor always uses key 3, which shows or hides the view
 * based on a float. Any key not matched goes to the HomeView branch.
 */
package app.listeners

import android.view.View
import com.app.foodmandu.feature.bottomNav.home.HomeView
import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.response.deleteAccount.DeleteAccountFormResponse
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationView
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationView
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationView
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationView
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailRevampFragment
import com.app.foodmandu.mvpArch.feature.updateProfile.deleteAccountImportantNote.DeleteAccountImportantNoteView

class ViewUpdateAction : (Any?) -> Unit {

    /**
     * Keys 0 to 7 each have their own branch in invoke, and every other value uses HomeView.
     */
    @JvmField val key: Int
    @JvmField val target: Any?
    @JvmField val itemClicked: Boolean

    /**
     * Only i, target and vertical are kept. allClosedExpansion is accepted but not stored.
     */
    constructor(i: Int, target: BaseView?, allClosedExpansion: Int?, vertical: Boolean) {
        this.key = i
        this.target = target
        this.itemClicked = vertical
    }

    /**
     * Sets the same fields as the first constructor, with the key as the last argument.
     */
    constructor(target: BaseView?, vertical: Boolean, i: Int) {
        this.key = i
        this.target = target
        this.itemClicked = vertical
    }

    /**
     * A plain View target always gets key 3, the visibility branch.
     */
    constructor(target: View?, vertical: Boolean) {
        this.key = 3
        this.target = target
        this.itemClicked = vertical
    }

    override fun invoke(`object`: Any?) {
        when (this.key) {
            0 -> {
                val view0 = target as DeleteAccountImportantNoteView
                // The info list is shown first, and showProgress is called after it.
                view0.showInfoList(`object` as DeleteAccountFormResponse, itemClicked)
                view0.showProgress()
            }
            1 -> {
                val activity = target as StoreDetailRevampActivity
                // The value is a nullable Int id. The same id is used to look up the product,
                // remove it from the cart and refresh it.
                val offset = `object` as Int?
                activity.removeFromCart(offset, activity.findProductById(offset), true)
                activity.refreshProduct(offset, itemClicked)
            }
            2 -> {
                val fragment = target as StoreDetailRevampFragment
                val offset2 = `object` as Int?
                fragment.removeCartItem(offset2, fragment.findProductItem(offset2), true)
                fragment.updateFavouriteState(offset2, itemClicked)
            }
            3 -> {
                val view = target as View?
                val value = `object` as Float
                // For example, with itemClicked true, a value of 0.96 gives VISIBLE and exactly
                // 0.95 gives GONE, because the test is strict. With itemClicked false the view is
                // left as it is.
                if (itemClicked) {
                    view?.setVisibility(if (value > 0.95f) View.VISIBLE else View.GONE)
                }
            }
            // Keys 4 to 7 each pass a NotificationResponse and the flag to a different
            // notification view.
            4 -> (target as AllNotificationView).showNotifications(`object` as NotificationResponse, itemClicked)
            5 -> (target as GeneralNotificationView).onNotificationsLoaded(`object` as NotificationResponse, itemClicked)
            6 -> (target as OffersNotificationView).onNotificationsLoaded(`object` as NotificationResponse, itemClicked)
            7 -> (target as OrderNotificationView).onNotificationsLoaded(`object` as NotificationResponse, itemClicked)
            else -> {
                // Any other key, such as 8, casts the value to MutableList<ActiveOrdersItem>. That
                // cast does not check the element type at runtime.
                val view1 = target as HomeView
                view1.showActiveOrders(`object` as MutableList<ActiveOrdersItem>, itemClicked)
                view1.showProgress()
            }
        }
    }
}
