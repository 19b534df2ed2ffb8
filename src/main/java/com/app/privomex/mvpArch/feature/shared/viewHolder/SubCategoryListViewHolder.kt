/*
 * Hosts one store menu category whose products sit in a nested recyclerView grid. The holder keeps
 * the action callbacks and lifecycle owner given by its creator, and productAdapter is assigned
 * later from outside.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.storemenu.StoreMenuAction
import app.callbacks6.ActionInvoker
import com.app.foodmandu.R
import com.app.foodmandu.databinding.StoreDetailCategoryAdapterBinding
import com.app.foodmandu.mvpArch.feature.shared.adapter.productListAdapter.StoreProductListAdapter
import com.app.foodmandu.util.customView.ThreeSpanGridSpacingItemDecoration

class SubCategoryListViewHolder(
    val binding: StoreDetailCategoryAdapterBinding,
    val navigateToAddToCart: StoreMenuAction,
    val navigateToAddToCartDirect: ActionInvoker,
    val favProduct: StoreMenuAction,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.rootView) {

    var productAdapter: StoreProductListAdapter? = null

    init {

        // The spacing is the eight_dp dimension in pixels, or 0 if the context is null; the
        // decoration is added once in init, so rebinding does not stack spacing.
        val spacing =
            binding.rootView.context?.resources?.getDimensionPixelSize(R.dimen.eight_dp) ?: 0
        binding.recyclerView.addItemDecoration(ThreeSpanGridSpacingItemDecoration(spacing))


    }


}
