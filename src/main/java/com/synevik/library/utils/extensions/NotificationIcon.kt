/*
 * Draws a 128-pixel square ARGB bitmap to use as a notification's large icon. A given drawable is
 * stretched over the whole bitmap. Without one, the bitmap gets a filled circle with the initials
 * centred on it, in the theme's text colour and the passed typeface.
 */
package com.synevik.library.utils.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.synevik.library.core.options.theme.HCNotificationsTheme

private const val ICON_SIZE = 128

/** A round notification icon: [drawable] when given, else [initials] on [color] (or the theme's placeholder colour). */
fun createNotificationIcon(
    @ColorInt color: Int,
    initials: String,
    theme: HCNotificationsTheme.HcNotificationTheme,
    drawable: Drawable?,
    typeface: Typeface
): Bitmap {
    val bitmap = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    if (drawable != null) {
        drawable.setBounds(0, 0, ICON_SIZE, ICON_SIZE)
        drawable.draw(canvas)
        return bitmap
    }
    val half = ICON_SIZE / 2f
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = theme.backgroundPlaceholderColor ?: color }
    // The radius equals half the side, so the circle touches all four edges, and its corners stay
    // transparent because a new ARGB_8888 bitmap starts clear.
    canvas.drawCircle(half, half, half, paint)
    paint.color = theme.textColor
    paint.typeface = typeface
    paint.textSize = ICON_SIZE * 0.4f
    paint.textAlign = Paint.Align.CENTER
    // Ascent is negative, so subtracting half of ascent plus descent lowers the baseline far
    // enough to centre the glyphs' height on the middle, not their baseline.
    canvas.drawText(initials, half, half - (paint.descent() + paint.ascent()) / 2, paint)
    return bitmap
}
