/*
 * Holds a favourites repository, created fresh for each interactor instance.
 */
package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.mvpArch.feature.repository.FavouriteRepository

class FavouriteInteractor {
    val repository: FavouriteRepository = FavouriteRepository()
}
