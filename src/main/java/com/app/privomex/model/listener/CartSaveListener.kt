/*
 * Single no-argument callback signalling that a cart save has completed.
 */
package com.app.foodmandu.model.listener

interface CartSaveListener {
    fun cartSaved()
}
