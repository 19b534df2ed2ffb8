package com.app.privomex.model.listener

import android.view.View

interface ToolbarIconClickListener {
    fun onClicked(view: View?)
}
