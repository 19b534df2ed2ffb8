/*
 * Routes one untyped value into a DirectionMapView according to the mode fixed at construction. It
 * casts the value to the type that mode expects and then calls showProgress in every branch.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.model.response.GetAddressResponse

// Modes 0 and 2 pass a result to the view; modes 1 and others pass an error message.
class DirectionMapCallback(val view: DirectionMapView, val mode: Int) : Function1<Any, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                // A value of any other type throws ClassCastException here, and likewise at the
                // Throwable casts below.
                view.showAddress(p1 as GetAddressResponse)
                view.showProgress()
            }
            1->{
                view.showMessage((p1 as Throwable).localizedMessage)
                view.showProgress()
            }
            2 -> {
                // Only the List type is checked at runtime; the element type is not, which is what
                // the suppression above covers.
                view.showCityList(p1 as List<Nothing>)
                view.showProgress()
            }
            else -> {
                view.showMessage((p1 as Throwable).localizedMessage)
                view.showProgress()

            }
        }
    }
}
