/*
 * Holds one class that implements many callback interfaces (Play Services task continuation,
 * RxJava 2 consumer and function, RxJava 1 action, Facebook Graph callback, tab setup, scroll
 * listener and SweetAlert click), so a single object can be passed wherever any of them is
 * expected. Each override casts the stored target to the type it needs and hands the call to it.
 * In accept, apply and call the numeric kind chooses that type, while the other overrides assume
 * one fixed target type. A target of the wrong type fails with ClassCastException when the
 * callback fires.
 */
package tokens

import android.util.Log

import androidx.core.widget.NestedScrollView

import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.event.UserLocationData
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.login.fragment.LoginFragment
import com.app.foodmandu.mvpArch.feature.manageDeliveryAddress.ManageDeliveryAddressFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailEmitterRelay
import com.app.foodmandu.util.LocationPreference
import com.app.foodmandu.util.Util
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.Prefs
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.HttpMethod
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melderel.checkout.helper.PaymentPreference
import com.melderel.utils.MerchantUtil

import app.delivery.ManageAddressCallback
import app.delivery.ManageAddressQuery
import util.observable.ListenerList

import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.IOException
import java.net.UnknownHostException


import org.json.JSONObject

import rx.functions.Action1

/**
 * Groups several callbacks in one class: [kind] selects the callback to run and [target] holds what it works on.
 */
class LoginCallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Continuation<Any?, Any?>, Transformer<Any, Any>,
        TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener, Consumer<Any>,
    Function<Any, Any>, Action1<Any?>, GraphRequest.GraphJSONObjectCallback, SweetAlertDialog.OnSweetClickListener {

    /**
     * Runs the target as a Runnable whatever the task's outcome, then returns an already completed
     * task holding null so a chained continuation still gets a Task; kind is not consulted.
     */
    override fun then(task: Task<Any?>): Any? {
        (target as Runnable).run()
        return Tasks.forResult(null)
    }

    /**
     * Several kinds share one target type; any kind not listed falls through to
     * ManageAddressCallback, so kind 28 and, for example, kind 5 behave alike, while kind 14 goes
     * to StoreDetailEmitterRelay.
     */
    override fun accept(o: Any) {
        when (kind) {
            7 -> (target as LoginErrorConsumer).invoke(o)
            9 -> (target as DispatchFunction).invoke(o)
            10 -> (target as LoginErrorConsumer).invoke(o)
            12 -> (target as LoginErrorConsumer).invoke(o)
            13 -> (target as LoginErrorConsumer).invoke(o)
            14 -> (target as StoreDetailEmitterRelay).invoke(o)
            15 -> (target as LoginErrorConsumer).invoke(o)
            16 -> (target as LoginErrorConsumer).invoke(o)
            21 -> (target as ManageAddressCallback).invoke(o)
            23 -> (target as ManageAddressCallback).invoke(o)
            24 -> (target as ManageAddressCallback).invoke(o)
            26 -> (target as DispatchFunction).invoke(o)
            27 -> (target as ActionDispatcher).invoke(o)
            28 -> (target as ManageAddressCallback).invoke(o)
            else -> (target as ManageAddressCallback).invoke(o)
        }
    }

    /**
     * Kinds 8 and 11 require the incoming value to be a String; in every branch the delegate's
     * result must be a SingleSource, or the cast throws.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            8 -> (target as TokenMapper).invoke(o as String) as SingleSource<*>
            11 -> (target as TokenMapper).invoke(o as String) as SingleSource<*>
            22 -> (target as DispatchFunction).invoke(o) as SingleSource<*>
            else -> (target as ManageAddressQuery).invoke(o) as SingleSource<*>
        }
    }

    /**
     * Reads the profile fields, stores them in Prefs, then builds a SocialLogin and starts the
     * login on the fragment; every failure ends in the catch block below.
     */
    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        var fbUsername: String
        var fbUserId: String
        val arg = target as LoginFragment
        var fbEmail: String? = ""

        // Facebook Error handling
        try {
            val error = response?.error
            if (error != null) {
                // Only a response error whose exception has an IOException cause is turned into
                // UnknownHostException; other errors go on to read obj, and a null obj is caught
                // the same way below.
                val cause = error.exception?.cause

                if (cause is IOException) {
                    throw UnknownHostException()
                }
            }

            if (obj == null) throw UnknownHostException()

            // getString throws JSONException when "name" or "id" is missing, which also lands in
            // the catch block; email alone is optional and stays "" when absent.
            fbUsername = obj.getString("name")

            if (obj.has("email")) {
                fbEmail = obj.getString("email")
            }

            fbUserId = obj.getString("id")

            // The id is saved before the name and email keys are cleared and rewritten, so the
            // stored profile values come from this same response.
            Prefs.putString("prefs_profile_fb_id", fbUserId)
            Prefs.removeKey("prefs_facebook_profile_name")
            Prefs.removeKey("prefs_facebook_profile_email")
            Prefs.putString("prefs_facebook_profile_name", fbUsername)
            Prefs.putString("prefs_facebook_profile_email", fbEmail)

            // Facebook Profile picture
            GraphRequest(
                    AccessToken.getCurrentAccessToken(), "/$fbUserId/picture", null, HttpMethod.GET, {}).executeAsync()

            // The email fills both of the first two fields, and the fragment's savedText is
            // carried along.
            val socialLogin: SocialLogin = SocialLogin(fbEmail ?: "", fbEmail ?: "", fbUsername, SocialLoginType.FACEBOOK, arg.savedText, fbUserId)

            Util.saveSocialLogin(socialLogin)
            arg.startSocialLogin(socialLogin)
            return
        } catch (e: Exception) {
            e.printStackTrace()
            Util.dismissProgress()
            return
        }
    }

    /**
     * Only the new vertical offset reaches the listeners; horizontal and old offsets are dropped.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        (target as ListenerList<*>).notifyListeners(scrollY)
    }

    /**
     * Kind 17 and every other kind both go to ActionDispatcher.
     */
    override fun call(o: Any?) {
        when (kind) {
            17 -> (target as ActionDispatcher).invoke(o)
            else -> (target as ActionDispatcher).invoke(o)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The tab position indexes the PaymentPreference list, and the "title" entry of the map
        // MerchantUtil returns for that preference's value becomes the label.
        val tabName: String = MerchantUtil.getTab((target as List<PaymentPreference>)
                .get(position).value)
                .get("title")
                .toString()
        tab.setText(tabName)
    }

    override fun onClick(dialog: SweetAlertDialog) {
        val arg = target as ManageDeliveryAddressFragment
        val address: UserAddressDetail
        val userInfo: List<UserInfo?>?
        val userLocation: UserLocationData

        LocationPreference.isLocationSet = true
        userLocation = UserLocationData(LocationPreference
                .savedAddress?.address1, LocationPreference
                .latitude.toDouble(),
                LocationPreference.longitude.toDouble())
        address = UserAddressDetail()
                .setUserLocationData(userLocation)
        userInfo = UserInfo.getAll()

        // With a null or empty user list the name and phone stay unset; otherwise they come from
        // the first entry only.
        if (userInfo != null && userInfo.size > 0) {
            address.setFirstName(userInfo[0]!!.firstName)
            address.setLastName(userInfo[0]!!.lastName)
            address.setPhone1(userInfo[0]!!.phoneNumber)
        }

        // The fragment receives the address before the dialog is dismissed.
        arg.onAddressSelected(address, 1)
        dialog.dismiss()
    }
}
