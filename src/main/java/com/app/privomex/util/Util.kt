/*
 * Gathers app-wide helpers in one singleton: session state kept in Prefs (access token, token
 * type, login, guest and social flags, token lifetime), lookups of the first stored
 * UserCredentials or UserInfo row, network checks, and a set of SweetAlertDialog and AlertDialog
 * builders that report button presses through Handler.Callback messages. The progress indicator
 * pairs showProgress with dismissProgress through the shared progressDialog field and the static
 * ProgressDialog.dialog, so each show needs a matching dismiss before another can appear.
 * isTokenExpired reads what setExpireDate, setSocialLogin and the credential table stored, and
 * logout wipes that state together with the cart tables.
 */
package com.app.foodmandu.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.format.Formatter
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.app.foodmandu.R
import com.app.foodmandu.enums.SocialLoginType
import com.app.foodmandu.enums.SortByType
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.Profile
import com.app.foodmandu.model.ShoppingCart
import com.app.foodmandu.model.SocialLogin
import com.app.foodmandu.model.UserCredentials
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.model.event.CartChangeEvent
import com.app.foodmandu.model.listener.OnItemClickListener
import com.app.foodmandu.model.listener.OnYesNoDialogClickListener
import com.app.foodmandu.mvpArch.feature.splashScreen.SplashScreenActivity
import cn.pedant.SweetAlert.SweetAlertDialog
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.progresswheel.ProgressDialog
import org.greenrobot.eventbus.EventBus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

object Util {
    /**
     * Non-null while a progress dialog opened by showProgress counts as active; showProgress does
     * nothing while it is set and dismissProgress clears it, so this field is what keeps two
     * progress dialogs from stacking.
     */
    var progressDialog: com.app.foodmandu.util.progresswheel.ProgressDialog? = null

    /**
     * Returns "0" when no token has been stored, and isUserVerified treats that default as meaning
     * no token; the !! turns a null result from Prefs into a NullPointerException.
     */
    fun getAccessToken(): String =
        Prefs.getString("key_prefs_access_token", "0")!!

    // Finds the first non-paused activity through the ActivityThread internals
    fun getCurrentActivity(): Activity? {
            // Reflection reaches the ActivityThread singleton and its private mActivities map; any
            // exception on the way, such as a field absent on a given platform build, lands in the
            // catch below.
            try {
                val activityThreadClass = Class.forName("android.app.ActivityThread")
                val activityThread =
                    activityThreadClass.getMethod(
                        "currentActivityThread",
                        *arrayOfNulls(0)
                    )
                        .invoke(null, *arrayOfNulls(0))
                val activitiesField = activityThreadClass.getDeclaredField("mActivities")
                activitiesField.isAccessible = true
                val activities = activitiesField.get(activityThread) as Map<Any, Any>
                // The map values are per-activity records; the first whose paused flag is false
                // wins, so with several unpaused records the result follows the map's iteration
                // order, and when all are paused the loop ends and null is returned.
                for (activityRecord in activities.values) {
                    val activityRecordClass: Class<*> = activityRecord.javaClass
                    val pausedField = activityRecordClass.getDeclaredField("paused")
                    pausedField.isAccessible = true
                    if (!pausedField.getBoolean(activityRecord)) {
                        val activityField = activityRecordClass.getDeclaredField("activity")
                        activityField.isAccessible = true
                        return activityField.get(activityRecord) as Activity
                    }
                }
                return null
            } catch (e: Exception) {
                e.printStackTrace()
                // On any exception the caller receives a newly constructed SplashScreenActivity
                // object rather than null.
                return SplashScreenActivity()
            }

        }

    @JvmStatic
    fun isGuestLogin(): Boolean = Prefs.getBoolean("key_prefs_guest_login", false)


    @JvmStatic
    fun getIpAddress2(context: Context?): String {
        // The cast to WifiManager is non-nullable, so a null context makes it throw instead of
        // yielding a default; formatIpAddress then turns the int address of the current Wi-Fi
        // connection into dotted form.
        val wm =
            context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return Formatter.formatIpAddress(wm.connectionInfo.ipAddress)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = Prefs.getBoolean("key_prefs_login", false)

    @JvmStatic
    fun getSocialLogin(): SocialLogin? {
        // With no UserInfo row there is nothing to build from, so null is returned; otherwise
        // email and names come from the first row.
        if (UserInfo.getAll().isEmpty())
            return null
        val userInfo = UserInfo.getAll()[0]
        // Flags are tested facebook, then google, then privomex, and PRIVOMEX is also the fallback
        // when none is set; for example, facebook and google both true gives FACEBOOK.
        val socialLoginType = if (Prefs.getBoolean("prefs_lg_type_facebook", false))
            SocialLoginType.FACEBOOK
        else if (Prefs.getBoolean("prefs_lg_type_google", false))
            SocialLoginType.GOOGLE
        else if (Prefs.getBoolean("prefs_lg_type_privomex", false))
            SocialLoginType.PRIVOMEX
        else
            SocialLoginType.PRIVOMEX
        // Token and provider id come from the pref_social_token and pref_social_user_id entries
        // that saveSocialLogin writes, each defaulting to an empty string.
        return SocialLogin(
            userInfo.email, userInfo.userName, userInfo.fullName,
            socialLoginType, Prefs.getString("pref_social_token", ""),
            Prefs.getString("pref_social_user_id", "")
        )
    }

    /**
     * Chooses which of the two expiry paths isTokenExpired follows; written by setSocialLogin.
     */
    fun isSocialLogin(): Boolean = Prefs.getBoolean("prefs_social_login", false)

    /**
     * Same "0" default convention as getAccessToken, with the same !! behaviour on a null result.
     */
    fun getTokenType(): String =
        Prefs.getString("key_prefs_token_type", "0")!!

    fun getUserCredentials(): UserCredentials? {
            // Returns the first stored credentials row, or null when the query gives null or an
            // empty list.
            if (UserCredentials.getAll() != null && !UserCredentials.getAll().isEmpty()) {
                return UserCredentials.getAll()[0]
            }
            return null
        }

    fun getUserInfo(): UserInfo? {
            val allUser = UserInfo.getAll()
            // Same rule as getUserCredentials: first UserInfo row, or null on a null or empty
            // result.
            if (allUser != null && !allUser.isEmpty()) {
                return allUser[0]
            }
            return null
        }

    // Shows the no-internet dialog when there is no connection
    @JvmStatic
    fun checkInternetConnection(context: Context?): Boolean {
        // A null context returns false without any dialog; the dialog appears only in the
        // disconnected case, so a caller can guard a request with this single call.
        if (context == null) {
            return false
        }
        if (isNetworkConnected(context)) {
            return true
        }
        showNoInternetDialog(context)
        return false
    }

    fun isTokenExpired(): Boolean {
            // Social logins take the lifetime, in seconds, from the double saved by setExpireDate
            // and the issue time from the social_issue_date string; other logins use expiresIn and
            // issuedDate of the first UserCredentials row. Either way the token counts as expired
            // when the distance between now and the issue time exceeds the lifetime, and a
            // ParseException also counts as expired.
            if (isSocialLogin()) {
                // The lifetime is kept as the raw bit pattern of a double inside a Long entry;
                // longBitsToDouble restores it, and the default bits decode to 0.0, which makes
                // any nonzero elapsed time count as expired.
                val expDate = java.lang.Double.longBitsToDouble(
                    Prefs.getPreferences()
                        .getLong("key_prefs_expire_date", java.lang.Double.doubleToLongBits(0.0))
                )
                val issueDate = Prefs.getString("social_issue_date", "")
                val calendarCurrentDate = Calendar.getInstance()
                val calendarIssueDate = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
                try {
                    calendarIssueDate.time = dateFormat.parse(issueDate)
                    // Formatting now and parsing it back drops the milliseconds and goes through
                    // the same formatter and time zone as the issue time, so both calendars are
                    // compared at whole-second precision.
                    calendarCurrentDate.time =
                        dateFormat.parse(dateFormat.format(calendarCurrentDate.time))
                    val diff =
                        abs((calendarCurrentDate.timeInMillis - calendarIssueDate.timeInMillis).toDouble())
                    // Example: issued at 10:00:00, now 10:30:00, diff is 1,800,000 ms; with a
                    // lifetime of 3600 the limit is 3,600,000 ms, so the token is still valid.
                    // Because of abs, an issue time in the future is judged by its distance too.
                    return diff > expDate * 1000
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return true
                }

            } else {
                // No credentials row means no token at all, which is reported as expired.
                if (UserCredentials.getAll() == null || UserCredentials.getAll().size <= 0) {
                    return true
                }
                val userCredentials = UserCredentials.getAll()[0]
                val expireIn = userCredentials.expiresIn
                val issueDate = userCredentials.issuedDate
                val calendarCurrentDate = Calendar.getInstance()
                val calendarIssueDate = Calendar.getInstance()
                // The issue date here must match the EEE, dd MMM yyyy HH:mm:ss pattern with
                // English day and month names; a string that does not match raises ParseException
                // and the method returns true.
                val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
                try {
                    calendarIssueDate.time = dateFormat.parse(issueDate)
                    calendarCurrentDate.time =
                        dateFormat.parse(dateFormat.format(calendarCurrentDate.time))
                    val diff =
                        abs((calendarCurrentDate.timeInMillis - calendarIssueDate.timeInMillis).toDouble())
                    // expiresIn is taken as seconds; for example 86400 gives a limit of 86,400,000
                    // ms, one day after the issue time.
                    return diff > expireIn * 1000
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return true
                }

            }
        }

    /**
     * SharedPreferences has no double type, so the value is stored by its raw bits in a Long
     * entry, which isTokenExpired decodes; apply writes to disk asynchronously.
     */
    fun setExpireDate(expireDate: Double) {
        val sharedPreferences = Prefs.getPreferences()
        val editor = sharedPreferences.edit()
        editor.putLong("key_prefs_expire_date", java.lang.Double.doubleToRawLongBits(expireDate))
        editor.apply()
    }

    fun setTokenType(tokenType: String?) {
        Prefs.putString("key_prefs_token_type", tokenType)
    }
    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean {
        // Only the active network is checked: a null context, no active network or one not
        // reported as connected all give false.
        if (context != null) {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeInfo = connectivityManager.activeNetworkInfo
            return activeInfo != null && activeInfo.isConnected
        }
        return false
    }

    @JvmStatic
    fun showNoInternetDialog(context: Context?) {
        // Delegates to showErrorDialog, which casts the context to Activity, so a non-Activity
        // context throws there.
        if (context == null) return
        showErrorDialog(context, context.getString(R.string.error_no_internet))
    }

    fun showLocationDialog(
        context: BaseMvpActivity<*, *>,
        positiveLabel: String,
        negativeLabel: String,
        listener: OnYesNoDialogClickListener
    ) {
        // The cancel button calls onNegClicked and the confirm button onPosClicked; these lambdas
        // do not dismiss the dialog themselves, so closing it is up to the listener.
        val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
        sweetAlertDialog
            .setContentText("If you enable <b>Location Services</b>, we can show you nearby <b>restaurants</b> while this app is in use.")
            .setCancelText(negativeLabel)
            .setConfirmText(positiveLabel)
            .showCancelButton(true)
        sweetAlertDialog.styleButtons()
        sweetAlertDialog.setCancelClickListener { listener.onNegClicked() }
        sweetAlertDialog.setConfirmClickListener { listener.onPosClicked() }
        sweetAlertDialog.show()
    }

    fun showUpdateDialog(context: Context?, message: String) {
        // The context must be an Activity, since the unchecked cast throws for any other context
        // or null; a finishing Activity gets no dialog.
        if (!(context as Activity).isFinishing) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText("Newer App Version")
                .setContentText(message)
            sweetAlertDialog.setConfirmText("Update")
            sweetAlertDialog.setCustomImage(sweetAlertDialog.context.resources.getDrawable(R.drawable.oval_green))
            sweetAlertDialog.styleButtons()
            // Confirm opens the store listing for this app's own package through a market URI; the
            // dialog is not cancelable and has no cancel button, so back presses do not close it.
            sweetAlertDialog.setConfirmClickListener {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")
                    )
                )
            }
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }

    }

    @JvmStatic
    fun showProgress(context: Context?) {
        // Runs only while no progress dialog is tracked, so repeated calls show at most one; a
        // null context leaves progressDialog null and shows nothing.
        if (Util.progressDialog == null) {
            Util.progressDialog = if (context != null) ProgressDialog(context) else null
            if (Util.progressDialog != null) {
                val progressDialog = com.app.foodmandu.util.progresswheel.ProgressDialog.dialog
                if (progressDialog == null || !progressDialog.isShowing) {
                    // The finishing check casts the new instance's context to Activity outside the
                    // try, so a non-Activity context throws here.
                    if (Util.progressDialog != null && !(Util.progressDialog!!.context as Activity).isFinishing)
                        try {
                            // Showing goes through the static ProgressDialog.dialog, not the
                            // instance just created; if that static is null the !! throws inside
                            // the try and the failure is only printed.
                            com.app.foodmandu.util.progresswheel.ProgressDialog.dialog!!.show()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                }
            }
        }
    }

    fun showOptionalUpdateDialog(context: Context?, message: String) {
        // Unlike showUpdateDialog, this one stays cancelable and adds a Later button that
        // dismisses it, so the user may skip the update.
        if (!(context as Activity).isFinishing) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText("Newer App Version")
                .setContentText(message)
            sweetAlertDialog
                .setCancelText("Later")
                .setConfirmText("Update")
                .showCancelButton(true)
            sweetAlertDialog.setCustomImage(sweetAlertDialog.context.resources.getDrawable(R.drawable.oval_green))
            sweetAlertDialog.styleButtons()
            sweetAlertDialog.setCancelClickListener { sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation() }
            sweetAlertDialog.setConfirmClickListener {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=${context.packageName}")
                    )
                )
            }
            sweetAlertDialog.show()
        }
    }

    fun showSuccessDialog(context: Context?, successMessage: String?) {
        // A null or empty message shows nothing; there is no finishing check here, so the caller
        // must pass a live window context.
        if (successMessage == null || successMessage.isEmpty())
            return
        SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("Success!")
            .setContentText(successMessage).show()
    }

    @JvmStatic
    fun showSuccessDialogWithCallback(
        context: Context?,
        successMessage: String?,
        callback: Handler.Callback?
    ) {
        // Both buttons send what=0, so the callback cannot tell cancel from confirm; the message
        // goes straight to handleMessage, so it runs synchronously in the click handler instead of
        // through a Handler queue.
        if (successMessage == null || successMessage.isEmpty())
            return
        SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("Success!")
            .setContentText(successMessage)
            .setCancelClickListener { sweetAlertDialog ->
                if (callback != null) {
                    val message = Message.obtain()
                    message.what = 0
                    callback.handleMessage(message)
                }
            }
            .setConfirmClickListener { sweetAlertDialog ->
                if (callback != null) {
                    val message = Message.obtain()
                    message.what = 0
                    callback.handleMessage(message)
                }
            }.show()
    }

    fun showToast(context: Context?, message: String?) {
        // Uses the short toast duration; the message may be null.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun setAccessToken(accessToken: String) {
        Prefs.putString("key_prefs_access_token", accessToken)
    }

    fun setGuestLogin(isGuest: Boolean) {
        Prefs.putBoolean("key_prefs_guest_login", isGuest)
    }

    fun setLogin(isLogin: Boolean) {
        Prefs.putBoolean("key_prefs_login", isLogin)
    }

    /**
     * Writes the token and provider id that getSocialLogin reads back, plus email and name
     * entries; getSocialLogin takes names from UserInfo and the type from the separate
     * prefs_lg_type_ flags, not from the ref_social_type key written below.
     */
    fun saveSocialLogin(socialLogin: SocialLogin) {
        Prefs.putString("pref_social_email", socialLogin.email)
        Prefs.putString("pref_social_username", socialLogin.userName)
        Prefs.putString("pref_social_fullname", socialLogin.fullName)
        Prefs.putString("pref_social_token", socialLogin.token)
        Prefs.putString("pref_social_user_id", socialLogin.providerId)
        // Types other than the three listed write no ref_social_type entry.
        when (socialLogin.socialLoginType) {
            SocialLoginType.GOOGLE -> Prefs.putString("ref_social_type", "googleplus")
            SocialLoginType.FACEBOOK -> Prefs.putString("ref_social_type", "facebook")
            SocialLoginType.PRIVOMEX -> Prefs.putString("ref_social_type", "privomex")
            else -> {
            }
        }
    }

    /**
     * isTokenExpired switches between its social and credential branches on this flag.
     */
    fun setSocialLogin(isSocialLogin: Boolean) {
        Prefs.putBoolean("prefs_social_login", isSocialLogin)
    }

    fun showConfirmDeleteDialog(context: Context?, message: String, callback: Handler.Callback) {
        val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
            .setTitleText("Confirm Delete")
            .setContentText(message)
            .setCancelText("No")
            .setConfirmText("Yes")
            .showCancelButton(true)
        sweetAlertDialog.styleButtons()
        // Each button dismisses with animation before reporting: cancel sends what=1 and confirm
        // sends what=0 with obj "Yes", so callers can branch on either field.
        sweetAlertDialog
            .setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = "No" // the answer, as the confirmation handlers read it
                callback.handleMessage(msg)
            }
            .setConfirmClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                val msg = Message.obtain()
                msg.what = 0
                msg.obj = "Yes"
                callback.handleMessage(msg)
            }.show()
    }

    fun showWarningDialog(context: Context?, message: String?) {
        var message = message

        // A null or empty message is replaced by the generic error string, which requires a
        // non-null context; the !! throws otherwise.
        if (message == null || message.isEmpty())
            message = context!!.getString(R.string.error)
        // Any running progress dialog is closed before the warning is shown; the context must be
        // an Activity for the cast below.
        dismissProgress()
        if (context != null && !(context as Activity).isFinishing)
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Warning!")
                .setContentText(message)
                .show()
    }

    fun showWarningDialogWithCallback(
        context: Context?,
        message: String?,
        callback: Handler.Callback?
    ) {
        var message = message
        if (message == null || message.isEmpty())
            message = context!!.getString(R.string.error)
        // Unlike showWarningDialog, this variant leaves any progress dialog open and reports only
        // the confirm button, with what=0; the lambda does not dismiss the dialog.
        if (context != null && !(context as Activity).isFinishing)
            SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Warning!")
                .setContentText(message)
                .setConfirmClickListener {
                    if (callback != null) {
                        val message = Message.obtain()
                        message.what = 0
                        callback.handleMessage(message)
                    }
                }
                .show()
    }

    @JvmStatic
    fun dismissProgress() {
        // Acts only when progressDialog is set, that is after a showProgress call that had a
        // context.
        if (Util.progressDialog != null) {
            // Besides dismissDialog, the static dialog is also dismissed and cleared, then
            // progressDialog is reset so the next showProgress call can build a fresh one.
            com.app.foodmandu.util.progresswheel.ProgressDialog.dismissDialog()
            if (com.app.foodmandu.util.progresswheel.ProgressDialog.dialog != null) {
                com.app.foodmandu.util.progresswheel.ProgressDialog.dialog?.dismiss()
                com.app.foodmandu.util.progresswheel.ProgressDialog.dialog = null
            }
            Util.progressDialog = null
        }
    }

    /**
     * Takes an Activity directly, so no cast is needed; the dialog is not cancelable and its
     * Continue button dismisses it, then sends what=2.
     */
    fun showFailedDialog(context: Activity?, message: String?, callback: Handler.Callback?) {
        var message = message
        if (message == null || message.isEmpty())
            message = context!!.getString(R.string.error)
        if (context != null && !context.isFinishing) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Failed!")
                .setContentText(message)
            sweetAlertDialog.setConfirmText("Continue")
            sweetAlertDialog.setConfirmClickListener { sweetAlertDialog1 ->
                sweetAlertDialog1.dismissWithAnimation()
                if (callback != null) {
                    val msg = Message.obtain()
                    msg.what = 2
                    callback.handleMessage(msg)
                }
            }
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }
    }

    /**
     * No finishing check here, so any Context is accepted; the Okay button dismisses and sends
     * what=0, and back presses are blocked by setCancelable(false).
     */
    @JvmStatic
    fun showFailedDialogWithOkay(
        context: Context?,
        message: String?,
        callback: Handler.Callback?
    ) {
        var message = message
        if (message == null || message.isEmpty())
            message = context!!.getString(R.string.error)
        if (context != null) {
            val sweetAlertDialog = SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText("Failed!")
                .setContentText(message)
            sweetAlertDialog.setConfirmText("Okay")
            sweetAlertDialog.setConfirmClickListener { sweetAlertDialog1 ->
                sweetAlertDialog1.dismissWithAnimation()
                if (callback != null) {
                    val msg = Message.obtain()
                    msg.what = 0
                    callback.handleMessage(msg)
                }
            }
            sweetAlertDialog.setCancelable(false)
            sweetAlertDialog.show()
        }
    }

    @JvmStatic
    fun showErrorDialog(context: Context?, message: String?) {
        var message = message
        // The fallback text is applied only for a live Activity, and the dialog is shown under the
        // same condition; a null context does nothing, and a non-Activity context throws
        // ClassCastException at the cast.
        if ((message == null || message.isEmpty()) && context != null && !(context as Activity).isFinishing)
            message = context.getString(R.string.error)
        if (context != null && !(context as Activity).isFinishing)
            SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(context.getString(R.string.error_sorry))
                .setContentText(message)
                .setConfirmClickListener { sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation() }
                .show()
    }

    /**
     * Example: storeName "Cafe" with addedToFavourite false shows "Cafe is removed from
     * favourite".
     */
    fun showFavouriteToast(
        activity: FragmentActivity,
        storeName: String,
        addedToFavourite: Boolean
    ) {
        showToast(
            activity, storeName + (if (!addedToFavourite)
                " is removed from favourite"
            else
                " is added to favourite")
        )
    }

    @JvmStatic
    fun showMessageDialog(
        context: Context,
        message: String?,
        type: String,
        callback: Handler.Callback,
        isCancelable: Boolean,
        listener: OnItemClickListener?
    ) {
        // DialogClass holds the dialog, inflater and view, and also serves as the close button's
        // click listener and the dismiss listener, so the listener given here is reached through
        // it.
        val dialogClass = DialogClass(context, listener)
        // Only plain notices reset the stored notice id
        if (!(type == "Melderel" || type == "Game_Win" || type == "Game_Loose" || type == "Game_Success" || type == "Game_UnSuccess" || type == "Game_Info" || type == "Mega")) {
            // The reset happens before the empty-message check, so even a call that shows nothing
            // still sets NOTICE_ID to "-1".
            Prefs.putString("NOTICE_ID", "-1")
        }
        // A null or empty message returns before any dialog is built.
        if (message.isNullOrEmpty()) return
        dialogClass.dialog = AlertDialog.Builder(context).create()
        dialogClass.dialog?.let {
            it.window?.attributes?.let { windowAttributes ->
                windowAttributes.windowAnimations = R.style.DialogAnimation;
            }
        }
        dialogClass.inflater = LayoutInflater.from(context)
        val isHtml:Boolean
        // FoodFest2019 gets its own layout and plain text; every other type uses message_dialog
        // with HTML text.
        if (type.equals("FoodFest2019")) {
            dialogClass.anchorView =
                dialogClass.inflater?.inflate(R.layout.dialog_foof_fest_2019_message, null)
            isHtml = false
        } else {
            dialogClass.anchorView = dialogClass.inflater?.inflate(R.layout.message_dialog, null)
            isHtml = true
        }

        dialogClass.dialog?.setView(dialogClass.anchorView)
        dialogClass.dialog?.let {
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            it.window?.let { window ->
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
        dialogClass.dialog?.setCancelable(isCancelable)

        val mTxtMessage = dialogClass.anchorView?.findViewById<TextView>(R.id.txt_message)
        // A clickable view with LinkMovementMethod makes link spans tappable; only the HTML path
        // builds such spans from the message.
        mTxtMessage?.setClickable(true);
        mTxtMessage?.setMovementMethod(LinkMovementMethod.getInstance());
        if (isHtml) {
            mTxtMessage?.setText(Html.fromHtml(message))
        } else {
            mTxtMessage?.text = message
        }
        val mBtnClose = dialogClass.anchorView?.findViewById<Button>(R.id.btn_close)
        mBtnClose?.setOnClickListener(dialogClass)
        dialogClass.dialog?.setOnDismissListener(dialogClass)
        dialogClass.dialog?.show()
    }


    /**
     * Login flags and the token go first, then all preferences are cleared and the cart, food and
     * cart item tables emptied.
     */
    fun logout() {
        setLogin(false)
        setSocialLogin(false)
        Prefs.removeKey("key_prefs_access_token")
        Prefs.clearAll()
        ShoppingCart.deleteAll()
        Food.deleteAll()
        CartItem.deleteAll()
        // The event is posted before credential, profile and UserInfo rows are deleted, so
        // subscribers handling it on the posting thread still find those rows.
        EventBus.getDefault().post(CartChangeEvent())

        val dbCredential = UserCredentials.getAll()
        if (dbCredential != null && !dbCredential.isEmpty()) {
            // Rows are deleted one at a time, skipping null entries in the list.
            for (credential in dbCredential) {
                credential?.delete()
            }
        }

        val dbProfile = Profile.getAll()
        if (dbProfile != null && !dbProfile.isEmpty()) {
            for (profile in dbProfile) {
                profile?.delete()
            }
        }

        UserInfo.deleteAll()
        // Only a Favourites sort choice is reset to null; any other sort choice is kept.
        if (LocationPreference.sortByType == SortByType.Favourites) {
            LocationPreference.sortByType = null
        }
    }

    // Signs the user out and opens the login screen.
    @JvmStatic
    fun logoutUser(context: Context?) {
        // A null context still logs out but opens no screen.
        logout()
        context?.startActivity(Intent(context, com.app.foodmandu.mvpArch.feature.login.LoginActivity::class.java))
    }

    // A user whose sign-in gave the app an access token.
    @JvmStatic
    fun isUserVerified(context: Context?): Boolean = isLoggedIn() && getAccessToken() != "0"
}
