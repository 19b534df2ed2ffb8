package com.app.privomex.model.listener

interface FinishListener {
    fun onFinish()
}
