package com.synevik.library.utils.text.spans

import android.graphics.Typeface
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

/** The spans the chat's rich input puts on text, each told apart when the text is turned back into markup. */
class CustomBoldSpan : StyleSpan(Typeface.BOLD)

class CustomItalicSpan : StyleSpan(Typeface.ITALIC)

class CustomBoldItalicSpan : StyleSpan(Typeface.BOLD_ITALIC)

class CustomUnderlineSpan : UnderlineSpan()

class CustomStrikethroughSpan : StrikethroughSpan()

class CustomUrlSpan(url: String) : URLSpan(url)

class CustomCodeSpan : TypefaceSpan("monospace")
