/*
 * Shows store auto-suggest items as rows of product names in a RecyclerView. Each row's view
 * holder receives its item and the same callback that was passed to the adapter.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeAutoSuggestAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks7.StoreSearchQueryCallback
import com.app.foodmandu.databinding.StoreAutoSuggestBinding
import com.app.foodmandu.model.restaurant.storeProduct.storeAutoSuggest.StoreAutoSuggestItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreAutoSuggestViewHolder

class StoreAutoSuggestAdapter(private val items: ArrayList<StoreAutoSuggestItem?>?,
    private val listener: StoreSearchQueryCallback) :
    RecyclerView.Adapter<StoreAutoSuggestViewHolder>() {

  override fun getItemCount(): Int {
    // A null list counts as zero rows, so the view shows nothing instead of failing.
    return items?.size ?: 0
  }

  override fun onBindViewHolder(holder: StoreAutoSuggestViewHolder, position: Int) {
    if (items != null) {
      // The position is always below getItemCount, so indexing stays in bounds. A null entry still
      // binds, leaving the row without a product name.
      val item = items[position]
      holder.item = item
      holder.binding.textView.text = item?.productName
    }
  }

  /**
   * The row is inflated without attaching it to the parent, because RecyclerView adds the view
   * itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreAutoSuggestViewHolder(
      StoreAutoSuggestBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      listener)
}
