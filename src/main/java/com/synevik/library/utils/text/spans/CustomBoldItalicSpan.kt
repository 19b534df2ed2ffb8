package com.synevik.library.utils.text.spans

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Bold italic text of a message. */
class CustomBoldItalicSpan : StyleSpan(Typeface.BOLD_ITALIC)
