/*
 * Applies a product row's change to the fragment. Modes 0 and 2 read the value as a quantity
 * string, and every other mode reads it as a favourite flag.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

class StoreDetailSelectionListener(
    private val fragment: StoreDetailRevampFragment,
    private val forceRefresh: Boolean,
    private val mode: Int
) : (Int?, Any?) -> Unit {
    override operator fun invoke(id: Int?, value: Any?) {
        when (mode) {
            0, 2 -> {
                val quantity = value as String?
                fragment.updateCartQuantity(id, quantity ?: "0", fragment.findProductItem(id))
                fragment.updateFavouriteState(id, forceRefresh)
            }
            else -> {
                val favourite = value as Boolean
                fragment.storeSubCategoryListRevampAdapter.setProductFavourite(favourite, id)
                fragment.toggleFavourite("$id", favourite, forceRefresh)
            }
        }
    }
}
