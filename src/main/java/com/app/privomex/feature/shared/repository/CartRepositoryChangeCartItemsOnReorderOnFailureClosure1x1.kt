/*
 * A cart sync listener whose only callback, onSyncComplete, throws a NullPointerException.
 */
package com.app.foodmandu.feature.shared.repository

import com.app.foodmandu.feature.http.ShoppingCartSyncService

class CartRepositoryChangeCartItemsOnReorderOnFailureClosure1x1 : ShoppingCartSyncService.ShoppingCartSyncListener {
    override fun onSyncComplete() {
        throw NullPointerException()
    }
}
