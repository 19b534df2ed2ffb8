/*
 * Supplies RestaurantLayoutViewHolder instances to a RecyclerView, building each one as a
 * RestaurantLayoutAViewHolderMain. Both branches of the view-type switch inflate the same
 * item_style_1 layout.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.restaurantDetail.layout.specialMenu.RestaurantLayoutAViewHolderMain

class RestaurantLayoutAdapter() : RecyclerView.Adapter<RestaurantLayoutViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestaurantLayoutViewHolder {
        return when (viewType) {
            0 -> {
                // The parent is passed only so the row gets the right layout params. attachToRoot
                // stays false because RecyclerView attaches the row itself, and adding a view that
                // already has a parent throws IllegalStateException.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_style_1, parent, false)
                RestaurantLayoutAViewHolderMain(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_style_1, parent, false)
                RestaurantLayoutAViewHolderMain(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return  0
    }

    override fun onBindViewHolder(holder: RestaurantLayoutViewHolder, position: Int) {
    }
}
