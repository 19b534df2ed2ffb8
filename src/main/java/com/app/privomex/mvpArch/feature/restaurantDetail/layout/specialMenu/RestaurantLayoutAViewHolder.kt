/*
 * Holds one special-menu row's logo image, name and price text, each looked up once by id, and
 * forwards taps on the row to the optional listener.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.layout.specialMenu

import android.view.View
import android.widget.TextView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.PriceTagImageView
import com.app.foodmandu.model.listener.OnViewClickListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.base.RestaurantLayoutViewHolder

class RestaurantLayoutAViewHolder(
    view: View,
    listener: RestaurantLayoutASpecialClickListener?
) : RestaurantLayoutViewHolder(view) {

    private val listener: OnViewClickListener? = listener

    val specialLogoImage: PriceTagImageView? = view.findViewById(R.id.special_logo_image)
    val specialNameText: TextView? = view.findViewById(R.id.special_name_text)
    val specialPriceText: TextView? = view.findViewById(R.id.special_price_text)

    init {
        // The position is read at tap time, so it reflects the row's current place, or -1 if the
        // row was removed.
        view.setOnClickListener { this.listener?.onClick(adapterPosition) }
    }
}
