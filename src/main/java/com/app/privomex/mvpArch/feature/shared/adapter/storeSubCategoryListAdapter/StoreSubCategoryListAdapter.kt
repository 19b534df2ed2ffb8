/*
 * Shows a store menu as sections, one per subcategory, each with a name, an optional description
 * and a nested product list run by StoreProductListAdapter. The constructor takes nullable
 * callbacks and a nullable lifecycle owner, but all four are forced with !! whenever a holder is
 * created, so none may be null once rows are laid out. Product actions are sent on to the holder's
 * callbacks, tagged with the section's subCategoryId. updateFavourite changes the model and
 * rebinds a section; updateProductItem refreshes one product inside a visible section's nested
 * adapter.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeSubCategoryListAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.MultiActionFunction
import com.app.foodmandu.databinding.StoreDetailCategoryAdapterBinding
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.shared.adapter.productListAdapter.StoreProductListAdapter
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.StoreDetailSupplier
import app.cart.handler.ResponseHandlerLambda
import app.callbacks6.ActionInvoker
import app.storemenu.StoreMenuAction
import app.store.subcategory.SubCategoryAddHandler

class StoreSubCategoryListAdapter(
    private val subCategories: ArrayList<SubCategoriesItem>?,
    private val onProductAction: StoreMenuAction?,
    private val onFavouriteClick: ActionInvoker?,
    private val onSubCategoryAction: StoreMenuAction?,
    private val lifecycleOwner: LifecycleOwner?
) :
    RecyclerView.Adapter<SubCategoryListViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryListViewHolder {
        return SubCategoryListViewHolder(
            StoreDetailCategoryAdapterBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onProductAction!!, onFavouriteClick!!, onSubCategoryAction!!, lifecycleOwner!!
        )
    }

    // Refreshes one product row inside the nested list of the given sub-category
    fun updateProductItem(recyclerview: RecyclerView?, subCategoryId: Int?, productId: Int?) {
        // findViewHolderForAdapterPosition returns null for a section that is not laid out, and
        // the is-check below then ends the call; when subCategories is null the position falls
        // back to 0.
        val pair = recyclerview?.findViewHolderForAdapterPosition(
            (subCategories)?.indexOf(subCategories.find {
                it.subCategoryId == subCategoryId
            }) ?: 0

        )
        // The is-check also rejects null, so no smart-cast failure can follow.
        if (pair !is SubCategoryListViewHolder) return
        val subCategoryItem = subCategories?.firstOrNull { it.subCategoryId == subCategoryId }
        // Only the matching product row rebinds; for example, a product at index 2 of the
        // section's products gives notifyItemChanged(2) on the nested adapter.
        pair.productAdapter?.notifyItemChanged(
            subCategoryItem?.products?.indexOf(subCategoryItem.products?.find {
                it.productId == productId
            }) ?: 0

        )
    }

    /**
     * Scans the sections in order and stops at the first one that holds the product, so a product
     * listed in two sections changes only in the first.
     */
    fun updateFavourite(isFavourite: Boolean?, productId: Int?) {
        for (x in 0 until (subCategories?.size ?: 0)) {
            val item = subCategories?.get(x)
            val childItem = item?.products?.find { childItem ->
                childItem.productId == productId
            }
            if (childItem != null) {
                childItem.isFavouriteProduct = isFavourite
                // Rebinding the whole section builds a new product adapter in onBindViewHolder,
                // which then reads the updated flag.
                notifyItemChanged(x)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return subCategories?.size ?: 0
    }

    override fun onBindViewHolder(holder: SubCategoryListViewHolder, position: Int) {
        val currentSubCategory = subCategories?.get(position)
        val binding = holder.binding
        val nameText = binding.boldTextView
        val productList = binding.recyclerView
        val descriptionText = binding.textView
        nameText.text = currentSubCategory?.name
        val subCategoryDesc = currentSubCategory?.subCategoryDesc
        // && binds tighter than ||, so the description hides when it is an empty string or exactly
        // "."; a null description falls through to the else branch and shows an empty view.
        if (subCategoryDesc != null && subCategoryDesc.isEmpty() || subCategoryDesc == ".") {
            descriptionText.visibility = View.GONE
        } else {
            descriptionText.text = subCategoryDesc
            descriptionText.visibility = View.VISIBLE
        }
        // == true makes a null products list show the list view and hides it only for an empty
        // list.
        if (currentSubCategory?.products?.isEmpty() == true) {
            productList.visibility = View.GONE
        } else {
            productList.visibility = View.VISIBLE
        }
        // A new adapter is made on each bind and kept on the holder so that updateProductItem can
        // reach it later.
        holder.productAdapter = StoreProductListAdapter(
            currentSubCategory?.products, "StoreMenuFragment",
            { productId -> holder.navigateToAddToCart.invoke(productId, currentSubCategory?.subCategoryId) },
            { quantity, item, _ -> SubCategoryAddHandler(holder, currentSubCategory)(item.productId, quantity.toString(), item) },
            { item, favourite -> holder.favProduct.invoke(item.productId, favourite) },
            { }
        )
        productList.isNestedScrollingEnabled = false
        productList.setHasFixedSize(true)
        productList.adapter = holder.productAdapter
        // With no item animator, notifyItemChanged on a product row redraws it in place with no
        // change animation.
        productList.itemAnimator = null
    }
}
