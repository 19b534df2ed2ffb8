/*
 * Holds the name and price views of one child search result, along with the listener given at
 * construction. Each view is cast when it is looked up, so a missing id or a different view type
 * fails as the holder is created.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.FoodItemSearchListener

class ChildAdapterUniversalSearchViewHolder(root : View, val foodItemSearchListener: FoodItemSearchListener) :
    RecyclerView.ViewHolder(root) {
    val selectable: Boolean = true
    val nameView: TextView = root.findViewById<View>(R.id.food_search_child_name) as TextView
    val priceView: TextView = root.findViewById<View>(R.id.food_search_child_price) as TextView
}
