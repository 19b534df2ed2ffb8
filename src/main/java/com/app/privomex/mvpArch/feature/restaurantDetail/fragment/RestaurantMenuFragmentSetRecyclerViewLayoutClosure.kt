/*
 * Sets how many grid spans each menu row takes, so sub-category rows stretch wider than food rows.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.app.foodmandu.model.FoodMenu

class RestaurantMenuFragmentSetRecyclerViewLayoutClosure(
    private val fragment: RestaurantMenuFragment
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val item = fragment.displayedItems[position] as FoodMenu
        // A type of "subCategory" gives 2; a null or any other type gives 1.
        return if (item.food.type != null && item.food.type.equals("subCategory"))
            2 else 1
    }

}
