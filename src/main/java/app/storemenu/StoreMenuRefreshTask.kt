/*
 * Runs follow-up UI work on a StoreMenuFragment, with mode choosing the work. Modes 0 and 1 both
 * hide loading, dismiss progress and update bottom padding, and differ only in the order of the
 * first two calls. Other modes hide loading and then act on a pending product or sub-category. For
 * both, -1 is the sentinel meaning nothing is pending.
 */
package app.storemenu

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.feature.storeDetail.storeMenuFragment.StoreMenuFragment
import com.app.foodmandu.util.Util

class StoreMenuRefreshTask(val fragment: StoreMenuFragment, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> fragment.apply {
                Util.dismissProgress()
                hideLoading()
                updateBottomPadding()
            }

            1 -> fragment.apply { 
                hideLoading()
                Util.dismissProgress()
                updateBottomPadding()
            }

            else -> fragment.apply {
                hideLoading()
                // A null pending id maps to 0, which is not -1, so null still takes the product
                // branch.
                val pid = pendingProductId ?: 0L
                if (pid != -1L) {
                    // This picks the first non-null sub-category whose product list contains the
                    // pending product id. If none matches, targetSubCategoryId becomes null.
                    subCategories.find { cat ->
                        cat != null && !cat.products.isNullOrEmpty() &&
                                cat.products.any { product -> product.productId == pendingProductId?.toInt() }
                    }.let { cat ->
                        targetSubCategoryId = cat?.subCategoryId
                        // The scroll runs after targetSubCategoryId is set, and addItemToCart is
                        // called after the scroll.
                        scrollToSubCategory()
                        addItemToCart(pendingProductId?.toInt(), subCategoryPosition)
                        // Resetting both fields to -1 makes a later run skip the product and
                        // sub-category work, so the item is not added twice.
                        pendingProductId = -1L
                        targetSubCategoryId = -1
                    }
                } else {
                    // A null target maps to 0, which is not -1, so the scroll still runs.
                    val scId = targetSubCategoryId ?: 0
                    if (scId != -1) {
                        scrollToSubCategory()
                        targetSubCategoryId = -1
                    }
                }
            }
        }
    }
}
