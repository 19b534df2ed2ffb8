/*
 * Binds one city row. On a click of its button, it reports the city's coordinates and then the
 * row's position through two function-typed callbacks.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.recyclerview.widget.RecyclerView

import app.callbacks5.MultiActionFunction

import com.app.foodmandu.databinding.ItemCityListBinding
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.util.extensions.setClickListener

class CityListViewHolder(
    val binding: ItemCityListBinding,
    cityLatLong: MultiActionFunction,
    buttonSelection: ActionDispatcher
) : RecyclerView.ViewHolder(binding.root) {

    private val onLocationSelected: (Double?, Double?) -> Any? = cityLatLong
    private val onButtonSelected: (Int?) -> Any? = buttonSelection

    init {
        // Handle button click
        binding.button.setClickListener {
             // cityResponse is read at click time, so it holds whatever the adapter last assigned,
             // even though its initializer runs after this init block.
             onLocationSelected.invoke(cityResponse.locationLat,cityResponse.locationLng)
            onButtonSelected.invoke(absoluteAdapterPosition)
        }
    }

    var cityResponse: GetCityResponse = GetCityResponse()
}
