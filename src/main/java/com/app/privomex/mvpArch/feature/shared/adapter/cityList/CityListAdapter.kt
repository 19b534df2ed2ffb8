/*
 * Shows a list of cities as buttons in a RecyclerView. The nullable city list drives both the item
 * count and the binding, and the two listeners are passed unchanged into every view holder, which
 * also receives its city each time it is bound.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cityList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ItemCityListBinding
import com.app.foodmandu.model.response.GetCityResponse
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.CityListViewHolder
import app.callbacks5.MultiActionFunction

class CityListAdapter(val cities: ArrayList<GetCityResponse>?, val cityClickListener: MultiActionFunction, val locationListener: ActionDispatcher) : RecyclerView.Adapter<CityListViewHolder>() {
  override fun getItemCount(): Int{
    // A null list counts as empty, so no rows are bound.
    return cities?.size ?: 0
  }

  override fun onBindViewHolder(holder: CityListViewHolder, position: Int) {
    cities?.apply{
      val cityResponse = this[position]
      // Storing the city on the holder at every bind keeps it matched to the row when a recycled
      // holder is reused for another position.
      holder.cityResponse = cityResponse
      val cityButton = holder.binding.button
      cityButton.text = cityResponse.city
      // The button background depends on whether the city is selected
      if (cityResponse.isSelected == true) {
        cityButton.background = holder.binding.root.context.getDrawable(R.drawable.bg_city_selected)
      } else {
        // Reached for both false and null, since only an explicit true counts as selected.
        cityButton.background = holder.binding.root.context.getDrawable(R.drawable.bg_city_unselected)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityListViewHolder {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    val newView = LayoutInflater.from(parent.context).inflate(R.layout.item_city_list, parent, false)
    val binding = ItemCityListBinding.bind(newView)
    return CityListViewHolder(binding, cityClickListener, locationListener)
  }
}
