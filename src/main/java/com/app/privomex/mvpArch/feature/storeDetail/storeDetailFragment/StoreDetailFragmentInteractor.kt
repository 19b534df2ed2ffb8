package com.app.privomex.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.privomex.feature.shared.repository.StoreRepository
import com.app.privomex.mvpArch.feature.repository.ShoppingCartRepository

class StoreDetailFragmentInteractor {
    @JvmField
    val storeRepository = StoreRepository()

    init {
        ShoppingCartRepository()
    }
}
