package com.synevik.library.utils.views.messages

import android.view.View

/** The location part's click until its owner sets its own: nothing happens. */
internal class LocationClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
