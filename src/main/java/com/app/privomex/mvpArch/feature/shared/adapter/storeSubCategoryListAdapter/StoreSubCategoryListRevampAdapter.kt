/*
 * Drives a RecyclerView over one flat list of store items, where each item's type string picks one
 * of three row layouts: a sub category header, a product card or a banner. getItemViewType
 * classifies a row, onCreateViewHolder builds the holder for that class, and onBindViewHolder
 * casts the holder back and binds the item at that position. The constructor's callbacks and cart
 * handler go to the product and banner holders. The two public update methods find a product by id
 * and rebind only that row.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeSubCategoryListAdapter

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.AdapterStoreSubcategoriesBinding
import com.app.foodmandu.databinding.OneMartBannerBinding
import com.app.foodmandu.databinding.StoreProductAdapterGridBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.BannersListRevampViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListRevampViewHolder

/**
 * Adapter showing a vendor store's sub categories, products and banners.
 */
class StoreSubCategoryListRevampAdapter(
    val products: MutableList<StoreProductsItem>?,

    val onProductClick: (productId: Number?) -> Unit,
    val onProductAction: (quantity: Int, item: StoreProductsItem, type: Int) -> Unit,
    val onProductQuantityChange: (item: StoreProductsItem, isFavourite: Boolean) -> Unit,
    val onRefresh: () -> Unit,
    favUnFavHandler: Handler,
    val cartUpdateHandler: Handler,
    val onBannerClick: (StoreProductsItem?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list shows as an empty screen rather than failing.
     */
    override fun getItemCount() = products?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // Any type other than the two strings, including a null type, becomes a product card: type
        // "banner" gives 2, while type "offer" gives 1.
        return when (products?.get(position)?.type) {
            "subCategory" -> TYPE_HEADER
            "banner" -> TYPE_BANNER
            else -> TYPE_PRODUCTS
        }
    }


    /**
     * Rebinds the first product with the given id without changing any data. A null id matches a
     * product whose id is null, and an id that is not in the list does nothing.
     */
    fun refreshProductItem(productId: Int?) {
        val productPosition = products?.indexOfFirst { it.productId == productId } ?: -1
        if (productPosition != -1) {
            notifyItemChanged(productPosition)
        }
    }

    fun setProductFavourite(favourite: Boolean?, productId: Int?) {
        // Sets the flag on the first matching item, then runs on that item to get its index. When
        // nothing matches, the receiver is null, and because the list holds no nulls, indexOf
        // gives -1.
        var productPosition = products?.find { it.productId == productId }?.apply {
            isFavouriteProduct = favourite
        }.run {
            products?.indexOf(this) ?: -1
        }
        if (productPosition != -1) {
            notifyItemChanged(productPosition)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds only because onCreateViewHolder makes the holder class for the same view
        // type. Changing one mapping without the other throws ClassCastException at bind time.
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                (holder as SubCategoryListRevampViewHolder).bind(products?.get(position))
            }
            TYPE_PRODUCTS -> {
                (holder as ProductListViewHolder).bind(products?.get(position))
            }
            TYPE_BANNER -> {
                (holder as BannersListRevampViewHolder).bind(products?.get(position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = AdapterStoreSubcategoriesBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                val viewHolder = SubCategoryListRevampViewHolder(binding.root)
                // The binding is set only after the holder is built from the root view.
                viewHolder.binding = binding
                viewHolder
            }
            TYPE_PRODUCTS -> {
                val binding = StoreProductAdapterGridBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                // Every product card gets the same fixed screen label, together with the
                // constructor's callbacks and cart handler.
                ProductListViewHolder(
                    binding,
                    "StoreMenuFragment",
                    onProductClick,
                    onProductAction,
                    onProductQuantityChange,
                    onRefresh,
                    cartUpdateHandler
                )
            }
            TYPE_BANNER -> {
               val binding = OneMartBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                BannersListRevampViewHolder(binding, onBannerClick)

            }
            else -> {
                // getItemViewType yields only 0, 1 or 2, so only an outside view type lands here,
                // and it falls back to a sub category header.
                val binding = AdapterStoreSubcategoriesBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
                val viewHolder = SubCategoryListRevampViewHolder(binding.root)
                viewHolder.binding = binding
                viewHolder
            }
        }
    }

    companion object {
        /**
         * These are view type ids, and the numbers only need to differ from one another.
         */
        const val TYPE_HEADER = 0
        const val TYPE_PRODUCTS = 1
        const val TYPE_BANNER = 2
    }

}
