/*
 * Central navigation helper: starts activities with their extras put into intents, and shows
 * dialogs and fragments through the support fragment manager of the given context. Most activity
 * launches first set BaseMvpActivity.sessionExpired to true. Fragment methods build an argument
 * Bundle and attach it. They then add the fragment to a chosen container, add it to the main
 * fl_container with a back-stack entry, or replace what a container holds. Where a method casts
 * the context to Activity, FragmentActivity or AppCompatActivity, callers must pass such an
 * activity, or the cast throws.
 */
package com.app.foodmandu.util.routes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.app.foodmandu.R
import com.app.foodmandu.enums.MenuType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.deliverySchedule.DeliveryScheduleDialogFragment
import com.app.foodmandu.feature.maintenanceMode.MaintenanceModeActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity.OrderHistoryDetailNewActivity
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.mvpArch.feature.cart.cartActivity.CartActivity
import com.app.foodmandu.mvpArch.feature.customLocation.cartDeliveryToAddress.CartDeliverToFragment
import com.app.foodmandu.mvpArch.feature.editShoppingCartDialog.EditShoppingCartDialogFragment
import com.app.foodmandu.mvpArch.feature.feedback.sendFeedbackActivity.SendFeedbackActivity
import com.app.foodmandu.mvpArch.feature.shoppingCartDialog.ShoppingCartDialogFragment
import com.app.foodmandu.mvpArch.feature.storeSearch.StoreSearchActivity
import com.app.foodmandu.mvpArch.feature.webView.webViewActivity.WebViewActivity
import com.hannesdorfmann.mosby3.mvp.MvpFragment

object Routes {
    /**
     * This is the only route string show() acts on; any other value returns without starting
     * anything.
     */
    const val LOGIN = "login"

    // Opens the screen a route names (the login screen), on top of the screens it already shows when asked.
    fun show(activity: Activity, route: String, clearTop: Boolean) {
        if (route != LOGIN) return
        val intent = Intent(activity, com.app.foodmandu.mvpArch.feature.login.LoginActivity::class.java)
        // With clearTop true, activities stacked above an existing LoginActivity in the task are
        // finished. With false, a new login screen is simply pushed on top.
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    // Opens a link in the in-app web view.
    fun openUrl(context: Context?, pMenuType: MenuType?, pUrl: String?, pCusTitle: String?) =
        openWebViewWithUrl(context, pMenuType ?: MenuType.URL_CUS_TITLE, pUrl, pCusTitle)


    /**
     * Passes the order and feedback details as extras under the inter_* keys. The context is cast
     * to Activity for the transition override, so a plain Context fails there.
     */
    fun openSendFeedbackActivity(context: Context?, orderId: String?, feedbackId: Int, feedbackPosition: Int, feedbackNote: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(context, SendFeedbackActivity::class.java)
        intent.putExtra("inter_order_id", orderId)
        intent.putExtra("inter_order_feedback_id", feedbackId)
        intent.putExtra("inter_order_feedback_position", feedbackPosition)
        intent.putExtra("inter_feedback_note", feedbackNote)
        (context as Activity).overridePendingTransition(R.anim.overlay_open_enter, R.anim.no_anim)
        context.startActivity(intent)
    }


    /**
     * CLEAR_TOP together with NEW_TASK lets a non-activity context start the search and closes
     * screens stacked above an existing instance. A null context builds the intent but starts
     * nothing.
     */
    fun openStoreSearch(context: Context?, vendorId: String?, mRestaurant: Restaurant?, searchKeyword: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(context, StoreSearchActivity::class.java)
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("vendorId", vendorId)
        intent.putExtra("intent_restaurant_data", mRestaurant)
        intent.putExtra("keyword", searchKeyword)
        context?.startActivity(intent)
    }

    /**
     * The menu item goes in as param1 and the restaurant as param2. With isTable true, the
     * fragment goes into the dedicated dialog container, tagged by its class name. Otherwise it
     * goes into fl_container under the tag ADD_TO_BASKET. Both paths add a back-stack entry, so
     * Back removes it.
     */
    fun showAddToBasketDialog(context: Context, foodMenu: FoodMenu, mRestaurant: Restaurant, isTable: Boolean) {
        val addToBasketDialog = ShoppingCartDialogFragment()

        val b = Bundle()
        b.putSerializable("param1", foodMenu)
        b.putSerializable("param2", mRestaurant)
        addToBasketDialog.arguments = b


        if (isTable) {
            addFragmentToContainer(R.id.fl_Add_To_Basket_Dialog_Container, context, addToBasketDialog, true)
        } else {
            addFragment(context as AppCompatActivity, addToBasketDialog, "ADD_TO_BASKET")
        }

    }

    /**
     * Same routing as showAddToBasketDialog, but the restaurant travels only as its id string. The
     * caller chooses the tag on the fl_container path, and the context must be an
     * AppCompatActivity there.
     */
    fun showEditShoppingCartDialog(context: Context?, foodMenu: FoodMenu, restaurantId: String, tag:String?, isTable: Boolean) {
        val cartDialogFragment = EditShoppingCartDialogFragment()

        val args = Bundle()
        args.putSerializable("foodMenu", foodMenu)
        args.putString("Restaurant", restaurantId)
        cartDialogFragment.arguments = args



        if (isTable) {
            addFragmentToContainer(R.id.fl_Add_To_Basket_Dialog_Container, context, cartDialogFragment, true)
        } else {
            addFragment(context as AppCompatActivity, cartDialogFragment, tag)
        }

    }



    /**
     * Adds rather than replaces, so the previous fragment stays underneath in fl_container and the
     * unnamed back-stack entry lets Back pop this one. commit only schedules the transaction, so
     * the fragment is not yet attached when this returns.
     */
    fun addFragment(activity: AppCompatActivity?, pFragment: MvpFragment<*, *>, pFragmentTag: String?) {
        val fm = (activity as FragmentActivity).supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.fl_container, pFragment, pFragmentTag)
        ft.addToBackStack(null)
        ft.commit()
    }

    // One can call from anywhere and add respective fragment in container provided
    fun addFragmentToContainer(containerId: Int?, context: Context?, addFragment: Fragment?, addToBack: Boolean) {
        if (context == null || addFragment == null) return
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // The tag is the class simple name, for example ShoppingCartDialogFragment, so
        // findFragmentByTag with that name finds it. Adding two fragments of one class gives two
        // fragments with the same tag.
        fragmentTransaction.add(containerId!!, addFragment, addFragment.javaClass.simpleName)
        if (addToBack) {
            fragmentTransaction.addToBackStack(null)
        }
        fragmentTransaction.commit()
    }


    /**
     * Only builds the fragment with its user detail, type and event source as arguments; the
     * caller decides where to place it.
     */
    fun createCartDeliverToFragment(userDetail: UserAddressDetail?, type: Int, eventSource: String?): CartDeliverToFragment {

        val cartDeliverToFragment = CartDeliverToFragment()
        val bundle = Bundle()
        bundle.putSerializable("intent_user_detail", userDetail)
        bundle.putInt("intent_type", type)
        bundle.putString("intent_event_source", eventSource)
        cartDeliverToFragment.arguments = bundle
        return cartDeliverToFragment
    }

    // Clears the back stack and shows the given fragment alone in the main container.
    fun removeAllFragmentAddCurrentFragment(context: Context?, addFragment: Fragment?) {
        if (context == null || addFragment == null) return
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The Immediate form finishes
        // synchronously, so the stack is empty before the replace below runs. The replace itself
        // adds no back-stack entry.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction()
            .replace(R.id.fl_container, addFragment, addFragment.javaClass.simpleName)
            .commit()
    }

    /**
     * Unlike addFragmentToContainer, this removes whatever the container held. With addToBack, the
     * entry is named after the class, for example CartDeliverToFragment, so popBackStack with that
     * name can return to the state before it.
     */
    fun replaceFragment(containerId: Int?, context: Context?, addFragment: Fragment?, addToBack: Boolean) {
        if (context == null || addFragment == null) return
        val fragmentManager = (context as FragmentActivity).supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (addToBack) {
            fragmentTransaction.addToBackStack(addFragment.javaClass.simpleName)
        }
        fragmentTransaction.replace(containerId!!, addFragment, addFragment.javaClass.simpleName)
        fragmentTransaction.commit()
    }

    fun openCartActivity(context: Context?, mRestaurantId: String?,storeName:String?) {
        BaseMvpActivity.sessionExpired = true
        if (context != null) {
            // The extras carry the restaurant id and the store name under the keys
            // cartRestaurantId and STORE. setFlags replaces the intent's flags rather than adding
            // to them. When the context is null, only the session flag has been set.
            context.startActivity(Intent(context, CartActivity::class.java)
                    .putExtra("isCartActionbar", true)
                    .putExtra("cartRestaurantId", mRestaurantId)
                    .putExtra("STORE", storeName)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Opens the web view from a menu type and title alone, with no URL extra.
     */
    fun openWebView(context: Context?, pMenuType: MenuType, pCusTitle: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("intent_menu_type", pMenuType)
        intent.putExtra("customTitle", pCusTitle)
        context?.startActivity(intent)
        (context as Activity).overridePendingTransition(R.anim.screen_open_enter, R.anim.web_view_open_exit)
    }

    @JvmStatic
    fun openWebViewWithUrl(context: Context?, pMenuType: MenuType, pUrl: String?, pCusTitle: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra("intent_menu_type", MenuType.URL_CUS_TITLE)
        intent.putExtra("intent_menu_type", pMenuType)
        intent.putExtra("intent_url", pUrl)
        intent.putExtra("customTitle", pCusTitle)
        context?.startActivity(intent)
    }

    fun openOrderHistoryDetail(context: AppCompatActivity, orderId: String?) {
        BaseMvpActivity.sessionExpired = true
        val intent = Intent(context, OrderHistoryDetailNewActivity::class.java)
        intent.putExtra("intent_order_id", orderId)
        intent.putExtra("intet_order_type",-1)
        // Assigning flags replaces any set earlier on this intent. CLEAR_TOP with NEW_TASK lets
        // the detail screen reuse its place in the task.
        intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * A null schedule yields null strings for all three keys. Showing through the fragment's child
     * fragment manager ties the dialog to that fragment rather than to the activity.
     */
    fun showDeliveryScheduleDialog(fragment: Fragment, serviceUnavailableInfo: DeliverySchedule?) {
        val bundle = Bundle()
        bundle.putString("DELIVERY_SCHEDULE_ICON", serviceUnavailableInfo?.targetIcon)
        bundle.putString("DELIVERY_SCHEDULE_TITLE", serviceUnavailableInfo?.targetLabel)
        bundle.putString("DELIVERY_SCHEDULE_DESC", serviceUnavailableInfo?.targetDesc)

        val fragmentManager = fragment.childFragmentManager
        val dialogFragment = DeliveryScheduleDialogFragment()
        dialogFragment.show(fragmentManager, "DeliveryScheduleDialogFragment")
        dialogFragment.arguments = bundle
    }

    fun openMaintenanceMode(context: Context?, maintenanceMsg: String?) {
        if (context == null) return
        BaseMvpActivity.sessionExpired = true
        // Does nothing for a null context, not even setting the session flag. After the launch,
        // finishAffinity closes the calling activity and those below it in the task with the same
        // affinity, so earlier screens do not stay beneath maintenance mode.
        context.startActivity(Intent(context, MaintenanceModeActivity::class.java)
                .putExtra("INTENT_MAINTENANCE_MSG", maintenanceMsg)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
        (context as Activity).finishAffinity()
    }
}
