/*
 * Holds a store search suggestion row and hands the row's item to a callback when it is tapped.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.StoreAutoSuggestBinding
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem

class StoreAutoSuggestViewHolder(
    val binding: StoreAutoSuggestBinding,
    private val getSearchData: (StoreAutoSuggestItem?) -> Any?):  RecyclerView.ViewHolder(binding.root) {
    /**
     * Read only when tapped, so the one click listener set in init sends the latest assigned item,
     * or null.
     */
    var item: StoreAutoSuggestItem? = null
    init {
        binding.constraintLayout.setOnClickListener {
            getSearchData(item)
        }
    }
}
