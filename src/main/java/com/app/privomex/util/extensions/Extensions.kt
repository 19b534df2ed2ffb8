package com.app.foodmandu.util.extensions

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.app.foodmandu.util.ImageLoadUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import com.app.foodmandu.model.listener.OnClickListener

// Clicks closer together than this are taken as one.
private const val SAFE_CLICK_INTERVAL = 1000L

/** Calls [listener] on a click of this view, ignoring repeated clicks within a second. */
fun View.onSafeClick(listener: OnClickListener) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime >= SAFE_CLICK_INTERVAL) {
            lastClickTime = now
            listener.onClicked()
        }
    }
}

/** Calls [listener] on a click of [view], when there is a view, ignoring repeated clicks within a second. */
@JvmName("onSafeClickOf")
fun onSafeClick(view: View?, listener: OnClickListener) {
    view?.onSafeClick(listener)
}

/** A latitude or longitude written as text, as a number (0.0 when it isn't one). */
fun String.toCoordinate(): Double = toDoubleOrNull() ?: 0.0

/** Runs this request on the io threads and hands its result to the main thread. */
fun <T> Single<T>?.applySchedulers(): Single<T>? =
    this?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>?.asSingle(): Single<T>? = applySchedulers()
fun <T> Single<T>?.prepareSingle(): Single<T>? = applySchedulers()
fun <T> Single<T>?.toSingle(): Single<T>? = applySchedulers()
fun <T> Single<T>?.wrapSingle(): Single<T>? = applySchedulers()
fun <T> Single<T>?.toSingleOrNull(): Single<T>? = applySchedulers()
fun <T> Single<T>?.asSingleOrNull(): Single<T>? = applySchedulers()
fun <T> Single<T>?.nullableSingle(): Single<T>? = applySchedulers()
fun <T> Single<T>?.withSchedulers(): Single<T>? = applySchedulers()
fun <T> Single<T>?.withDefaults(): Single<T>? = applySchedulers()
fun <T> Single<T>?.orNull(): Single<T>? = applySchedulers()
fun <T> Single<T>?.ensureSingle(): Single<T>? = applySchedulers()
@JvmName("toNullableSingle")
fun <T> Single<T>?.toNullable(): Single<T>? = applySchedulers()
fun <T> toNullable(single: Single<T>?): Single<T>? = single.applySchedulers()
@JvmName("asSingleOf")
fun <T> asSingle(single: Single<T>?): Single<T>? = single.applySchedulers()
@JvmName("wrapSingleOf")
fun <T> wrapSingle(single: Single<T>?): Single<T>? = single.applySchedulers()


fun View?.show() { this?.visibility = View.VISIBLE }
fun View?.hide() { this?.visibility = View.GONE }
fun View?.showView() = show()
fun View?.hideView() = hide()
fun View?.visible() = show()
fun View?.gone() = hide()
fun View?.makeVisible() = show()
fun View?.makeGone() = hide()
@JvmName("hideViewOf")
fun hideView(view: View?) = view.hide()
fun setVisible(view: View?) = view.show()
fun setGone(view: View?) = view.hide()

fun View?.onClick(listener: OnClickListener) { this?.onSafeClick(listener) }
fun View?.onClick(action: () -> Unit) { this?.onSafeClick(object : OnClickListener { override fun onClicked() = action() }) }
@JvmName("onClickOf")
fun onClick(view: View?, listener: OnClickListener) = view.onClick(listener)
fun View?.setClickListener(listener: OnClickListener) = onClick(listener)
fun View?.setClickListener(action: () -> Unit) = onClick(action)
fun View?.setOnSafeClickListener(listener: OnClickListener) = onClick(listener)
fun View?.setOnSafeClick(listener: OnClickListener) = onClick(listener)
fun View?.setSafeClickListener(listener: OnClickListener) = onClick(listener)
fun View?.setOnSingleClick(listener: OnClickListener) = onClick(listener)
fun View?.setOnItemClick(listener: OnClickListener) = onClick(listener)
fun View?.setOnClickListenerSafe(listener: OnClickListener) = onClick(listener)
fun View?.setOnClick(listener: OnClickListener) = onClick(listener)
fun View?.clicks(listener: OnClickListener) = onClick(listener)
fun View?.tapWithDebounce(listener: OnClickListener) = onClick(listener)
fun View?.bindClick(action: () -> Unit) = onClick(action)
fun setClickAction(view: View?, listener: OnClickListener) = view.onClick(listener)

/** Pads this view by the system bars, so that edge-to-edge content stays clear of them. */
fun View?.applyWindowInsets() {
    this ?: return
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}
fun View?.applySystemInsets() = applyWindowInsets()
@JvmName("applySystemInsetsOf")
fun applySystemInsets(view: View?) = view.applyWindowInsets()
fun View?.applyInsets() = applyWindowInsets()
fun View?.setupWindowInsets() = applyWindowInsets()
fun View?.setupRootInsets() = applyWindowInsets()
fun View?.loadRootInsets() = applyWindowInsets()
fun View?.handleInsets() = applyWindowInsets()
fun View?.applySystemBarInsets() = applyWindowInsets()
fun View?.applyEdgeInsets() = applyWindowInsets()

/** Hides the status and navigation bars over this view's window. */
fun View.hideSystemUI() {
    systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
}

fun ImageView?.loadImage(url: String?) = ImageLoadUtils.loadImage(this, url)
@JvmName("loadImageOf")
fun loadImage(view: ImageView?, url: String?) = ImageLoadUtils.loadImage(view, url)
fun setImage(view: ImageView?, url: String?) = ImageLoadUtils.loadImage(view, url)

fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
fun Fragment.hideKeyboard() { activity?.hideKeyboard() }

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()
fun Fragment.dpToPx(dp: Int): Int = requireContext().dpToPx(dp.toFloat())

/** A coordinate written with at most six decimals. */
fun String.formatNumber(): Double = String.format(Locale.US, "%.6f", toCoordinate()).toDouble()

/** Moves this view's top margin to [margin] px over [duration] ms. */
fun View.animateTopMargin(margin: Int, duration: Long) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    ValueAnimator.ofInt(params.topMargin, margin).apply {
        this.duration = duration
        addUpdateListener {
            params.topMargin = it.animatedValue as Int
            layoutParams = params
        }
        start()
    }
}

// Fits a screen's root view to the system bars.
fun View?.setupView() = applyWindowInsets()

fun Boolean.booleanToInt(): Int = if (this) 1 else 0

// A date as the server sends it, written as "MMMM dd, yyyy"; a date in no known form stays as it is.
fun String?.formatStringDateMMMMddYYYY(): String {
    if (this == null) return ""
    for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy")) {
        try {
            val date = java.text.SimpleDateFormat(pattern, Locale.ENGLISH).parse(this) ?: continue
            return java.text.SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(date)
        } catch (e: java.text.ParseException) {
        }
    }
    return this
}
fun ImageView?.load(url: String?) = ImageLoadUtils.loadImage(this, url)
