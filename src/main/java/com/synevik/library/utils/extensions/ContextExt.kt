/*
 * Collects static Context helpers for unit conversion, colours, the keyboard, snackbars, and
 * opening links, mail and the dialer. Most helpers find the hosting Activity with findActivity,
 * which walks the chain of ContextWrappers. Without an Activity they behave differently: isValid
 * reports true, showSnackbar shows nothing, and start adds FLAG_ACTIVITY_NEW_TASK. Intents are
 * launched through start, which discards any failure to start them.
 */
package com.synevik.library.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.synevik.library.repository.models.push.HCPushDataModel

/** Helpers on a Context the chat SDK uses from Kotlin and Java alike. */
object ContextExt {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())

    /**
     * The result truncates toward zero: 3 dp at density 1.5 is 4.5 px and becomes 4.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = floatDpToPx(context, dp).toInt()

    @JvmStatic
    fun floatDpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /**
     * Truncates the same way as dpToPx, and is scaled by the user's font scale as well as by
     * density.
     */
    @JvmStatic
    fun spToPxIn(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    @ColorInt
    fun getColorCompat(context: Context, @ColorRes color: Int): Int = ContextCompat.getColor(context, color)

    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // The token comes from the given view, or else from the focused view of the context's
        // activity. With neither, there is nothing to hide and the call returns.
        val token = view?.windowToken ?: (findActivity(context))?.currentFocus?.windowToken ?: return
        manager.hideSoftInputFromWindow(token, 0)
    }

    /** False for a context whose activity is finishing or gone. */
    @JvmStatic
    fun isValid(context: Context?): Boolean {
        if (context == null) return false
        // A context with no activity behind it, such as the application context, counts as valid.
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @JvmStatic
    fun openEmail(context: Context, email: String) {
        // An existing scheme is stripped before it is added, so "mailto:x" and "x" both give
        // "mailto:x"; openPhone does the same with "tel:".
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.removePrefix("mailto:"))))
    }

    @JvmStatic
    fun openPhone(context: Context, phone: String) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.removePrefix("tel:"))))
    }

    @JvmStatic
    fun showSnackbar(context: Context, message: String, @ColorInt backgroundColor: Int? = null) {
        // The snackbar needs the activity's content view as its anchor, so nothing is shown from a
        // context without an activity.
        val view = findActivity(context)?.findViewById<View>(android.R.id.content) ?: return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        backgroundColor?.let { snackbar.setBackgroundTint(it) }
        snackbar.show()
    }

    /** Shows [pushData] as a SyneVik notification, as a push would be. */
    fun Context.showPushNotification(pushData: HCPushDataModel) = handlePush(pushData)

    private fun start(context: Context, intent: Intent) {
        // When no activity is in the chain, the intent gets FLAG_ACTIVITY_NEW_TASK, which
        // startActivity requires when called from a non-activity context.
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failure to start, such as no app handling the intent, is discarded without any
        // feedback.
        runCatching { context.startActivity(intent) }
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        // Returns the first Activity found. A wrapper whose base is null ends the loop, because
        // null is not a ContextWrapper.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
