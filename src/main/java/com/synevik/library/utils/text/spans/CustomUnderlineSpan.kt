package com.synevik.library.utils.text.spans

import android.text.style.UnderlineSpan

/** Underlined text of a message. */
class CustomUnderlineSpan : UnderlineSpan()
