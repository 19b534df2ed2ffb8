package com.synevik.library.utils.text.spans

import android.text.style.StrikethroughSpan

/** Struck-through text of a message. */
class CustomStrikethroughSpan : StrikethroughSpan()
