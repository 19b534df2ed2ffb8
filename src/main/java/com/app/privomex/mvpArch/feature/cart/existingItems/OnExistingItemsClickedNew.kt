/*
 * Declares the callback type for the existing items dialog; it has no members.
 */
package com.app.foodmandu.mvpArch.feature.cart.existingItems

interface OnExistingItemsClickedNew {
}
