package com.app.foodmandu.mvpArch.feature.restaurantDetail.layout.specialMenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R

/**
 * This adapter keeps no item list of its own, and binding writes only fixed values.
 */
class RestaurantLayoutAAdapter : RecyclerView.Adapter<RestaurantLayoutAViewHolder>() {

    /**
     * Inflates the item view and creates its view holder without a click listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantLayoutAViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_restaurant_layout_a, parent, false)
        return RestaurantLayoutAViewHolder(view, null)
    }
    /**
     * This function is used to bind the data to the view holder.
     * @param holder It is the ViewHolder that is to be bound with data.
     * @param position The position of the ViewHolder during binding.
     */
    override fun onBindViewHolder(holder: RestaurantLayoutAViewHolder, position: Int) {
        val specialMenuImageView = holder.specialLogoImage
        val nameTextView = holder.specialNameText
        val priceTextView = holder.specialPriceText

        // Clears the texts so a recycled holder shows no values from an earlier binding.
        nameTextView?.text = null
        priceTextView?.text = null
        specialMenuImageView?.setFoodImage("")
        specialMenuImageView?.setFoodPrice("Rs " + null)
    }

    override fun getItemCount(): Int {
        // No item list is held, so the count cannot be read
        throw NullPointerException()
    }
}
