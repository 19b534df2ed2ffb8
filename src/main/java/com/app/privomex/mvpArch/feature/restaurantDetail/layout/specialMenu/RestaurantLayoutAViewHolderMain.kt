/*
 * View holder for a menu section row whose layout holds a header, a subheader and a nested list of
 * items, looking the three views up once when it is created.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.layout.specialMenu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.restaurantDetail.base.RestaurantLayoutViewHolder

class RestaurantLayoutAViewHolderMain(
    view: View
) : RestaurantLayoutViewHolder(view) {

    init {
        val headerText = view.findViewById<TextView>(R.id.menu_header_text)
        val subheaderText = view.findViewById<TextView>(R.id.menu_subheader_text)
        val itemsRecyclerView = view.findViewById<RecyclerView>(R.id.items_recycler_view)
    }

}
