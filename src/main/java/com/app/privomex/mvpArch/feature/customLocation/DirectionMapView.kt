/*
 * Results the fragment shows: showCityList fills the suggestion list, and showAddress takes an
 * address, or null while waiting.
 */
package com.app.foodmandu.mvpArch.feature.customLocation

import com.app.foodmandu.feature.shared.base.BaseView
import com.app.foodmandu.model.response.GetAddressResponse
import com.app.foodmandu.model.response.GetCityResponse

interface DirectionMapView : BaseView {

    fun showCityList(list: List<GetCityResponse>)
    fun showAddress(makeAddressList: GetAddressResponse?)
}
