/*
 * Groups the store and shopping cart repositories used by the store detail feature, both created
 * when the interactor is constructed, and forwards favourite toggling to the cart repository's
 * addFavouriteToCart with the caller's disposables.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail

import com.app.foodmandu.feature.shared.repository.StoreRepository
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.mvpArch.feature.repository.ShoppingCartRepository
import io.reactivex.disposables.CompositeDisposable

class StoreDetailInteractor {
    val storeRepository: StoreRepository = StoreRepository()

    val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()

    fun toggleFavourite(id: String?, favouriteItem: FavouriteItem, disposables: CompositeDisposable?) =
        shoppingCartRepository.addFavouriteToCart(id, favouriteItem, disposables)
}
