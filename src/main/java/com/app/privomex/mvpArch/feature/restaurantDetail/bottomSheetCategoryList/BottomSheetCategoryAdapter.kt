/*
 * Binds each Category to an item_category row that shows its name, reacts to clicks on its layout
 * and nests a BottomSheetSubCategoryAdapter for its food menus. The holder's bottom-sheet listener
 * is handed down to that inner adapter, so taps on food rows report through the same listener. A
 * null categories list yields zero rows.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.app.foodmandu.util.extensions.clicks

class BottomSheetCategoryAdapter
    (private val categories: MutableList<Category>?,
     private val clickListener: OnCategoryBottomSheetClickListener?) :
    RecyclerView.Adapter<BottomSheetCategoryViewHolder>() {

    override fun getItemCount(): Int {
       return categories?.size ?: 0
    }

    override fun onBindViewHolder(holder: BottomSheetCategoryViewHolder, position: Int) {
       // get(position) stays in range because getItemCount reports the size of this same list.
       val category = categories?.get(position)
       category?.let { item ->
           holder.nameView?.text = item.name

           holder.categoryLayout.clicks(
               listener = BottomSheetCategoryViewHolder.CategoryClickListener(holder,category)
           )

           // a missing category id falls back to 0
           val subCategoryAdapter = BottomSheetSubCategoryAdapter(
               foodMenus = item.foodMenus,
               categoryId = (item.id ?: "0").toInt(),
               clickListener = holder.clickListener)
           // A fresh inner adapter is built on every bind, so a recycled holder never keeps the
           // previous category's food rows.
           holder.subCategoryList?.adapter = subCategoryAdapter

       }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetCategoryViewHolder {
        return BottomSheetCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_category,parent,false),
            categories,
            clickListener
        )
    }
}
