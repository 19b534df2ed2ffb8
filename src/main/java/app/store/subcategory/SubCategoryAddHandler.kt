/*
 * Adapts the add-to-cart callback to the view holder, adding the subcategory id fixed at
 * construction.
 */
package app.store.subcategory

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder

class SubCategoryAddHandler(val holder: SubCategoryListViewHolder, val subCategory: SubCategoriesItem?) : (Int?, String, StoreProductsItem?) -> Unit {
    override fun invoke(q: Int?, quantity: String, p: StoreProductsItem?) {
        // The product argument is ignored, and a null subcategory passes a null id.
        holder.navigateToAddToCartDirect(q, quantity, subCategory?.subCategoryId)
    }
}
