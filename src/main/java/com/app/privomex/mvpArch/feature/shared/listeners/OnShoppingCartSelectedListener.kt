package com.app.privomex.mvpArch.feature.shared.listeners

interface OnShoppingCartSelectedListener {
    fun onCartItemSelected(cartItemId: String, name: String)
}
