/*
 * Holds a store repository and a shopping cart repository, each created once per interactor
 * instance.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.feature.shared.repository.StoreRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class StoreDetailRevampFragmentInteractor {
    val storeRepository: StoreRepository = StoreRepository()

    val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()
}
