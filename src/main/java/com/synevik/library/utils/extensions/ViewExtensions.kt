/*
 * Small independent helpers used by the chat screens: visibility, toasts and share sheets, event
 * tracking, inline icons in text, Markdown text building, fragment transactions, a clock ticker
 * flow, Coil image loading, date formatting and link gestures in a TextView. The only calls
 * between them are the plain addFragment forwarding to its extension form, and setupLinks sharing
 * one local link lookup between taps and long presses.
 */
package com.synevik.library.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.graphics.Typeface
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.load
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import com.goodayapps.widget.AvatarView
import com.synevik.library.core.SyneVik
import com.synevik.library.utils.uri.Link
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.time.Duration

fun View.show() {
    visibility = View.VISIBLE
}

fun Context.showLongToast(@StringRes text: Int) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.shareText(text: String?, extraSubject: String? = null) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
        if (extraSubject != null) putExtra(Intent.EXTRA_SUBJECT, extraSubject)
    }
    // The chooser always shows the system picker, and FLAG_ACTIVITY_NEW_TASK lets this start from
    // a Context that is not an activity.
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun Context?.trackEvent(event: SyneVik.Event, vararg data: Pair<String, Any?>) {
    // A null receiver makes this a no-op; the pairs become a map, where a later pair with a
    // repeated key replaces the earlier one.
    this?.sendEvent(event, data.toMap())
}

/** [text] led by the [icon] tinted [color] and sized to [textSize]. */
fun textWithIcon(context: Context, @DrawableRes icon: Int, @ColorInt color: Int, text: CharSequence, textSize: Float): CharSequence {
    // mutate() gives this drawable its own state, so the tint does not spread to other users of
    // the resource; a missing resource returns the text without an icon.
    val drawable = ContextCompat.getDrawable(context, icon)?.mutate() ?: return text
    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    // The icon is a square of textSize pixels, truncated, so 42.5f gives 42 by 42.
    drawable.setBounds(0, 0, textSize.toInt(), textSize.toInt())
    // Two spaces lead the text: the ImageSpan covers only the first (0 to 1), and the second
    // leaves a gap before the text.
    return SpannableStringBuilder("  ").append(text).apply {
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Level 2 and "Info" give "## Info" plus a line break; level 0 gives " Info" with no hashes.
 */
fun StringBuilder.appendHeader(text: String, level: Int): StringBuilder =
    append("#".repeat(level)).append(' ').append(text).appendLine()

fun StringBuilder.appendBold(text: String): StringBuilder = append("**").append(text).append("**")

/**
 * The lambda is called once; each line gets four leading spaces, which Markdown reads as indented
 * code.
 */
fun StringBuilder.appendIndentedStringList(lines: () -> List<String>): StringBuilder {
    lines().forEach { append("    ").append(it).appendLine() }
    return this
}

fun FragmentManager.addFragment(
    @IdRes container: Int,
    fragment: Fragment,
    tag: String? = null,
    @AnimRes enterAnim: Int = 0,
    @AnimRes exitAnim: Int = 0,
) {
    // The same pair serves both the enter/exit and the pop enter/exit animations;
    // commitAllowingStateLoss lets the commit run after the host saved its state, but then the
    // change is not in that saved state.
    beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        .add(container, fragment, tag)
        .commitAllowingStateLoss()
}

/**
 * Without this name, this function and the extension would compile to the same JVM signature
 * (FragmentManager first, same parameters) and clash.
 */
@JvmName("addFragmentTo")
fun addFragment(
    fragmentManager: FragmentManager,
    @IdRes container: Int,
    fragment: Fragment,
    tag: String? = null,
    @AnimRes enterAnim: Int = 0,
    @AnimRes exitAnim: Int = 0,
) = fragmentManager.addFragment(container, fragment, tag, enterAnim, exitAnim)

/**
 * Unlike addFragment, replace first removes the fragments already in container.
 */
fun FragmentManager.replaceFragment(
    @IdRes container: Int,
    fragment: Fragment,
    tag: String? = null,
    @AnimRes enterAnim: Int = 0,
    @AnimRes exitAnim: Int = 0,
) {
    beginTransaction()
        .setCustomAnimations(enterAnim, exitAnim, enterAnim, exitAnim)
        .replace(container, fragment, tag)
        .commitAllowingStateLoss()
}

fun FragmentManager.removeAllFragments() {
    // One transaction removes every fragment the manager holds now; with none, it commits an empty
    // transaction.
    val transaction = beginTransaction()
    fragments.forEach { transaction.remove(it) }
    transaction.commitAllowingStateLoss()
}

/** Emits the current time every [period], first after [initialDelay]. */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Long> = flow {
    // The loop never ends by itself; it stops only when the collector is cancelled, noticed at a
    // delay. Each tick waits until the previous emit was collected, so a slow collector stretches
    // the interval.
    delay(initialDelay)
    while (true) {
        emit(System.currentTimeMillis())
        delay(period)
    }
}

fun RecyclerView.scrollToBottom() {
    // A missing or empty adapter leaves the list as it is; 10 items jump, without animation, to
    // position 9.
    val count = adapter?.itemCount ?: return
    if (count > 0) scrollToPosition(count - 1)
}

suspend fun loadDrawable(context: Context, url: String): Drawable? {
    val request = ImageRequest.Builder(context).data(url).build()
    // Gives null when the result carries no image, as on a failed load with no error image set.
    return SingletonImageLoader.get(context).execute(request).image?.asDrawable(context.resources)
}

fun ImageView.setImageUrl(url: String?) {
    load(url)
}

fun AvatarView.loadAvatar(imageUrl: String?, name: String, @ColorInt backgroundColor: Int, placeholder: Drawable? = null) {
    contentDescription = name
    setBackgroundColor(backgroundColor)
    // The same drawable shows while loading and after a failure.
    load(imageUrl) {
        placeholder(placeholder)
        error(placeholder)
    }
}

fun isYesterday(time: Long): Boolean {
    // Compares the year and day of year of the moment one day ago with those of time, in the
    // default zone; the year check keeps 31 December of another year from matching.
    val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    val date = Calendar.getInstance().apply { timeInMillis = time }
    return yesterday.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
        yesterday.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)
}

/**
 * A formatter is built on every call, so callers on different threads never share one
 * SimpleDateFormat.
 */
fun Long.formatTime(locale: Locale): String = SimpleDateFormat("dd MMM yyyy", locale).format(Date(this))

fun Long.toTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))

fun Long.toDate(): Date = Date(this)

/**
 * A text that does not fit the pattern, or a bad pattern, yields null instead of throwing.
 */
fun String.parseDate(pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()

/**
 * A null date gives an empty string.
 */
fun Date?.formatDate(pattern: String): String =
    this?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) }.orEmpty()

/** Opens [onClick] on a tapped link, [onLongClick] on a long-pressed one; [onLongPress] tells whether a long press hit a link. */
@SuppressLint("ClickableViewAccessibility")
fun TextView.setupLinks(onClick: (Link) -> Unit, onLongClick: (Link) -> Unit, onLongPress: (Boolean) -> Unit) {
    fun linkAt(event: MotionEvent): Link? {
        val spanned = text as? android.text.Spanned ?: return null
        val layout = layout ?: return null
        // Padding is removed and scroll is added to turn the touch into layout coordinates, then
        // the line and the nearest character offset on it are found.
        val line = layout.getLineForVertical(event.y.toInt() - totalPaddingTop + scrollY)
        val offset = layout.getOffsetForHorizontal(line, (event.x.toInt() - totalPaddingLeft + scrollX).toFloat())
        // Only a URLSpan covering that offset counts; when several do, the first returned wins.
        val url = spanned.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.url ?: return null
        // The prefix picks the kind: "tel:+123" becomes Phone, and any other scheme, or none,
        // becomes Deep.
        return when {
            url.startsWith("mailto:") -> Link.Email(url)
            url.startsWith("tel:") -> Link.Phone(url)
            url.startsWith("http://") || url.startsWith("https://") -> Link.Web(url)
            else -> Link.Deep(url)
        }
    }
    val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Returning false when no link is under the tap leaves the event unconsumed.
            val link = linkAt(e) ?: return false
            onClick(link)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val link = linkAt(e)
            // onLongPress hears whether a link was hit before onLongClick runs for that link.
            onLongPress(link != null)
            if (link != null) onLongClick(link)
        }
    })
    // The listener returns the detector's answer, so a touch the detector does not consume still
    // reaches the TextView's own handling.
    setOnTouchListener { _, event -> detector.onTouchEvent(event) }
}
