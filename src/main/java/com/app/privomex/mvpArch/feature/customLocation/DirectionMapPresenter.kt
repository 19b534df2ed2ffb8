/*
 * Presenter for DirectionMapView; each instance builds its own DirectionMapInteractor at
 * construction.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.feature.shared.base.BasePresenter

class DirectionMapPresenter : BasePresenter<DirectionMapView>() {

    val interactor = DirectionMapInteractor()

}
