package com.app.privomex.model.listener

import android.content.Context

interface OnClickedListener {
    fun onClicked(context: Context?)
}
