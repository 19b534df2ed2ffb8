package com.synevik.library.utils.text.spans

import android.text.style.TypefaceSpan

/** Inline code of a message. */
class CustomCodeSpan : TypefaceSpan("monospace")
