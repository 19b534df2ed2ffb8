/*
 * Connects the view to a VendorTypeCheckAction. attachView creates the RestaurantDetailInteractor,
 * checkVendorType runs the action with the attached view, and detachView disposes any
 * subscriptions held in disposables.
 */
package com.app.foodmandu.mvpArch.feature.vendorTypeChecker

import app.singlefactory.VendorTypeCheckAction
import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailInteractor

class VendorTypeCheckerPresenter : BasePresenter<VendorTypeCheckerView>() {

    var restaurantDetailInteractor: RestaurantDetailInteractor? = null

    override fun attachView(vendorTypeCheckerView: VendorTypeCheckerView) {
        super.attachView(vendorTypeCheckerView)
        // Each attach replaces the interactor with a fresh instance.
        this.restaurantDetailInteractor = RestaurantDetailInteractor()
        HomeInteractor()
    }

    override fun detachView() {
        super.detachView()
        // disposables is nullable, so dispose is called only when it exists.
        if (disposables != null) {
            disposables!!.dispose()
        }
    }

    // Looks up the vendor near the given position once a view is attached
    fun checkVendorType(vendorId: String?, latitude: Double, longitude: Double) {
        // Passes this presenter, the id, the coordinates and a trailing 0 to
        // VendorTypeCheckAction, then runs it with the view.
        ifViewAttached { view -> VendorTypeCheckAction(this, vendorId, latitude, longitude, 0).run(view) }
    }
}
