/*
 * Holds the state of one store category row in a filter list: its binding, the category, the
 * selected index, a listener and the nested sub-category list's layout manager and adapter. All of
 * these are assigned after construction, and reading binding before that throws
 * UninitializedPropertyAccessException.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.MultiActionFunction
import com.app.foodmandu.databinding.StoreFilterCategoryBinding
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.mvpArch.feature.shared.adapter.storeFilterAdapter.StoreFilterSubCategoryAdapter

class StoreFilterCategoryViewHolder(view:View): RecyclerView.ViewHolder(view) {
    lateinit var binding: StoreFilterCategoryBinding
    @JvmField var category: StoreCategoryResponseItem? = null
    var selectedIndex :Int? =null
    @JvmField var listener : MultiActionFunction? =null
    var layoutManager:LinearLayoutManager?=null
    var subCategoryAdapter:StoreFilterSubCategoryAdapter?=null
}
