package com.synevik.library.utils.extensions

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.synevik.library.R

/** The SDK's bundled fonts. */
@Suppress("EnumEntryName")
enum class CustomFont(@FontRes val res: Int) {
    hc_font_bold(R.font.hcae_montserrat_bold)
}

fun Context.loadFont(@FontRes font: Int): Typeface? =
    runCatching { ResourcesCompat.getFont(this, font) }.getOrNull()

/** Loads [font] and hands it to [onLoaded] (the default bold typeface when it can't be read). */
fun Context.loadFont(font: CustomFont, onLoaded: (Typeface) -> Unit) {
    onLoaded(loadFont(font.res) ?: Typeface.DEFAULT_BOLD)
}
