package com.synevik.library.utils.views.messages

/** A message part that shows when its file is loading. */
interface ProgressListener {
    fun setLoading(loading: Boolean)
}
