/*
 * Holds the state of one filter sub-category row, namely its binding, the sub-category item and an
 * ErrorCallback listener, all set after construction; binding is lateinit and throws if read
 * first.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.StoreFilterSubCategoryBinding
import com.app.foodmandu.model.restaurant.storeCategory.SubcategoriesItem
import app.functions.ErrorCallback

class StoreFilterSubCategoryViewHolder(view:View): RecyclerView.ViewHolder(view) {
    lateinit var binding: StoreFilterSubCategoryBinding
    var subCategory: SubcategoriesItem? = null
    var listener: ErrorCallback? = null
}
