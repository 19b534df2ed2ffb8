/*
 * Holds one StoreSearchRepository and one ShoppingCartRepository, created with each interactor,
 * for presenters to reach the data layer.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.feature.shared.repository.StoreSearchRepository
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository

class StoreSearchInteractor() {

    val searchRepository = StoreSearchRepository()
    val shoppingCartRepository = ShoppingCartRepository()

}
