@file:JvmName("ColorsKt")

package com.synevik.library.utils.extensions

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** [color] with its alpha set to [alpha] (0..1). */
@ColorInt
fun withAlpha(alpha: Float, @ColorInt color: Int): Int =
    ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

fun @receiver:ColorInt Int.isLightColor(): Boolean =
    ColorUtils.calculateLuminance(ColorUtils.setAlphaComponent(this, 255)) > 0.5

/** Black on a light colour, white on a dark one. */
@ColorInt
fun @receiver:ColorInt Int.contrastColor(): Int = if (isLightColor()) Color.BLACK else Color.WHITE

/** The contrast colour, softened: for secondary text and icons. */
@ColorInt
fun @receiver:ColorInt Int.secondaryContrastColor(): Int = withAlpha(0.6f, contrastColor())

@ColorInt
fun @receiver:ColorInt Int.darken(): Int = ColorUtils.blendARGB(this, Color.BLACK, 0.2f)

/** The outline drawn around a bubble of [color]: the colour itself, darkened when it is light. */
@ColorInt
fun toStrokeColor(@ColorInt color: Int): Int = if (color.isLightColor()) color.darken() else color
