package com.app.privomex.model.listener

interface OnViewClickListener {
    fun onClick(position: Int)
}
