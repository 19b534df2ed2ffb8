/*
 * Shows a list of store categories, each row with an image, a title and a nested vertical list of
 * that category's subcategories. Click listeners go on once per holder when it is created, and
 * they get the holder plus an index that tells the image from the text. The holder also carries
 * the shared MultiActionFunction and the category it is bound to. Every bind replaces the nested
 * StoreFilterSubCategoryAdapter, giving it an ErrorCallback built from the holder.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.storeFilterAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.MultiActionFunction
import com.app.foodmandu.databinding.StoreFilterCategoryBinding
import com.app.foodmandu.model.restaurant.storeCategory.StoreCategoryResponseItem
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFilterCategoryViewHolder
import app.functions.ErrorCallback
import app.store.subcategory.StoreFilterCategoryClickListener

class StoreFilterCategoryAdapter(
    private val storeSubCategoryList: List<StoreCategoryResponseItem?>, val categoryListener: MultiActionFunction,
) : RecyclerView.Adapter<StoreFilterCategoryViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StoreFilterCategoryViewHolder {
        val binding = StoreFilterCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val holder = StoreFilterCategoryViewHolder(binding.root)
        holder.binding = binding
        holder.listener = categoryListener
        // Listeners are attached here rather than in onBindViewHolder, so a recycled holder keeps
        // a single listener per view; what it acts on comes from the holder's current state.
        binding.imageView.setOnClickListener(StoreFilterCategoryClickListener(holder, 0))
        binding.textView.setOnClickListener(StoreFilterCategoryClickListener(holder, 1))
        return holder
    }

    override fun onBindViewHolder(holder: StoreFilterCategoryViewHolder, position: Int) {
        val category = storeSubCategoryList[position]
        val binding = holder.binding

        // This must run before the nested adapter is built below, which reads holder.category
        // rather than the local value.
        holder.category = category

        // A null category, a null subcategory list and an empty one all hide the image; a category
        // with at least one subcategory shows it.
        if (category?.subcategories.isNullOrEmpty()) {
            binding.imageView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.VISIBLE
        }
        // Both branches set visibility because a recycled holder keeps the previous row's state.
        if (category?.category.isNullOrEmpty()) {
            binding.textView.visibility = View.GONE
        } else {
            binding.textView.text = category?.category
            binding.textView.visibility = View.VISIBLE
        }


        with(holder) {
            with(binding) {

                // Inside apply, this is the Context the layout manager needs; the bare
                // layoutManager and subCategoryAdapter names resolve through the enclosing
                // receivers.
                root.context.apply {

                    layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    // A null subcategory list is passed through unchanged, and the nested adapter
                    // reports zero rows for it.
                    subCategoryAdapter = StoreFilterSubCategoryAdapter(
                        holder.category?.subcategories,
                        ErrorCallback(holder, 21)
                    )
                    recyclerView.layoutManager = layoutManager
                    recyclerView.adapter = subCategoryAdapter


                }



            }

        }


    }

    override fun getItemCount(): Int = storeSubCategoryList.size
}
