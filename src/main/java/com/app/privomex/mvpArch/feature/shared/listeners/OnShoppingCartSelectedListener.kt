/*
 * Callback interface that reports a chosen shopping cart item by its string id and name.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

interface OnShoppingCartSelectedListener {
    fun onCartItemSelected(cartItemId: String, name: String)
}
