package com.app.privomex.model.listener

interface OnItemClickListener {
    fun onClick(position: Int)
}
