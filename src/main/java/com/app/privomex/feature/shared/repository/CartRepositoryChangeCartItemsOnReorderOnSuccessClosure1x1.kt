package com.app.privomex.feature.shared.repository

import com.app.privomex.feature.http.ShoppingCartSyncService

class CartRepositoryChangeCartItemsOnReorderOnSuccessClosure1x1 : ShoppingCartSyncService.ShoppingCartSyncListener {
    override fun onSyncComplete() {
        throw NullPointerException()
    }
}
