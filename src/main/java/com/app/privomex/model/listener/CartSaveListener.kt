package com.app.privomex.model.listener

interface CartSaveListener {
    fun cartSaved()
}
