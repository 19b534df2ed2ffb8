package com.app.privomex.mvpArch.feature.storeDetail

import com.app.privomex.feature.shared.repository.StoreRepository
import com.app.privomex.model.response.shoppingCarts.FavouriteItem
import com.app.privomex.mvpArch.feature.repository.ShoppingCartRepository
import io.reactivex.disposables.CompositeDisposable

class StoreDetailInteractor {
    private val storeRepository: StoreRepository = StoreRepository()

    private val shoppingCartRepository: ShoppingCartRepository = ShoppingCartRepository()

    fun toggleFavourite(id: String?, favouriteItem: FavouriteItem, disposables: CompositeDisposable?) =
        shoppingCartRepository.addFavouriteToCart(id, favouriteItem, disposables)
}
