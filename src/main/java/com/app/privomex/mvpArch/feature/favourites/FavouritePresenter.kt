/*
 * Favourites presenter; TokenSingleFactory reaches the favourites repository through this
 * interactor.
 */
package com.app.foodmandu.mvpArch.feature.favourites

import com.app.foodmandu.feature.shared.base.BasePresenter

class FavouritePresenter : BasePresenter<FavouriteView>() {
    val interactor: FavouriteInteractor = FavouriteInteractor()
}
