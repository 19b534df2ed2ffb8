package com.synevik.library.utils.text.spans

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Italic text of a message. */
class CustomItalicSpan : StyleSpan(Typeface.ITALIC)
