package app.store.subcategory

import com.app.privomex.model.restaurant.storeProduct.StoreProductsItem
import com.app.privomex.model.restaurant.storeProduct.SubCategoriesItem
import com.app.privomex.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder

class SubCategoryAddHandler(val holder: SubCategoryListViewHolder, val subCategory: SubCategoriesItem?) : (Int?, String, StoreProductsItem?) -> Unit {
    override fun invoke(q: Int?, quantity: String, p: StoreProductsItem?) {
        holder.navigateToAddToCartDirect(q, quantity, subCategory?.subCategoryId)
    }
}
