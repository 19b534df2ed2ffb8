package com.synevik.library.utils.text.spans

import android.text.style.URLSpan

/** A link of a message. */
class CustomUrlSpan(url: String) : URLSpan(url)
