package com.app.privomex.model.listener

interface ReorderSuccessCountListener {
    fun onComplete()
}
