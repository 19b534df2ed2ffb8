package com.app.privomex.model.listener

interface OnTwoOptionsClickListener {
    fun onFirstClick(position: Int)
    fun onSecondClick(position: Int)
}
