package com.synevik.library.utils.text.spans

import android.graphics.Typeface
import android.text.style.StyleSpan

/** Bold text of a message. */
class CustomBoldSpan : StyleSpan(Typeface.BOLD)
