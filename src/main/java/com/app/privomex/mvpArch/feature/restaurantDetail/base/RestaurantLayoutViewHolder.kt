/*
 * Open base holder that RestaurantLayoutAdapter's row holders extend, wrapping the inflated view.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RestaurantLayoutViewHolder(view : View) : RecyclerView.ViewHolder(view){

}
