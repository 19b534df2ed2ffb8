package com.app.privomex.model.listener

interface EmptyListener {
    fun onEmpty()
    fun onNotEmpty()
}
