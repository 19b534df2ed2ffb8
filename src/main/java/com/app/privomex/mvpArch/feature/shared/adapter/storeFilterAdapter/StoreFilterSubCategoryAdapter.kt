/*
 * Shows the subcategories of one category as text-only rows. The list may be null, which counts as
 * zero rows. A tap on a row's root passes that row's adapter position to the ErrorCallback shared
 * by all holders.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeFilterAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.databinding.StoreFilterSubCategoryBinding
import com.app.foodmandu.model.restaurant.storeCategory.SubcategoriesItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterSubCategoryViewHolder
import app.functions.ErrorCallback

class StoreFilterSubCategoryAdapter(
    val subCategoryList: List<SubcategoriesItem?>?, val subCategoryListener: ErrorCallback,
) : RecyclerView.Adapter<StoreFilterSubCategoryViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StoreFilterSubCategoryViewHolder {
        val binding = StoreFilterSubCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = StoreFilterSubCategoryViewHolder(binding.root)
        holder.binding = binding
        holder.listener = subCategoryListener
        // The position is read when the tap happens, not when the holder is created, so it follows
        // the row after inserts or removals.
        binding.root.setOnClickListener { holder.listener?.invoke(holder.absoluteAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: StoreFilterSubCategoryViewHolder, position: Int) {
        // When the list is null the count is zero and this never runs; a null entry inside the
        // list gives a null subCategory, which hides the text.
        val subCategory = subCategoryList?.get(position)
        val binding = holder.binding

        holder.subCategory = subCategory

        // Both branches set visibility because a recycled holder may still show the last row's
        // name.
        if (subCategory?.name.isNullOrEmpty()) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.text = subCategory?.name
            binding.textView.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int = subCategoryList?.size ?: 0
}
