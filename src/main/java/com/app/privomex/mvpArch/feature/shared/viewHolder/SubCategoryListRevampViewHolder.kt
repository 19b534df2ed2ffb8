/*
 * Shows a sub-category heading above a product list: bind writes the name into subcategoryLabel
 * and the description into subcategoryName.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.AdapterStoreSubcategoriesBinding
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView

class SubCategoryListRevampViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: AdapterStoreSubcategoriesBinding


    fun bind(data: StoreProductsItem?) {
        binding.subcategoryLabel.text = data?.subCategoryName
        // Only an empty description hides subcategoryName; a null item or null description fails
        // this test, so the else branch shows the view with null text.
        if (data?.subCategoryDesc?.isEmpty() == true) {
            binding.subcategoryName.hideView()
        } else {
            binding.subcategoryName.text = data?.subCategoryDesc
            binding.subcategoryName.showView()
        }
    }
}
