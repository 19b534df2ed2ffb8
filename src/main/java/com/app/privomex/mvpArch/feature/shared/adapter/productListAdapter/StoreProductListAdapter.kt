/*
 * Shows a nullable list of store products as ProductListViewHolder rows inflated from the store
 * grid binding. Every holder gets the same storeId and callbacks, and binding passes the product
 * at that position, which may be null.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.productListAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.StoreProductAdapterGridBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder

class StoreProductListAdapter(
    val products: List<StoreProductsItem?>?,
    val storeId: String,
    val onItemClick: (productId: Number?) -> Unit,
    val onProductAction: (quantity: Int, item: StoreProductsItem, type: Int) -> Unit,
    val onQuantityChange: (item: StoreProductsItem, isFavourite: Boolean) -> Unit,
    val onRefresh: () -> Unit
) : RecyclerView.Adapter<ProductListViewHolder>() {

    /**
     * A null list counts as empty, so the adapter creates and binds no holders.
     */
    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onBindViewHolder(holder: ProductListViewHolder, position: Int) {

        holder.bind(products?.get(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductListViewHolder {

        val binding = StoreProductAdapterGridBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        // The holder gets the adapter's callbacks unchanged, so the list's owner handles clicks,
        // quantity changes and refreshes; the last argument is always null here.
        return ProductListViewHolder(binding, storeId, onItemClick, onProductAction, onQuantityChange, onRefresh, null)
    }
}
