/*
 * Holds the views of one category row in a bottom-sheet list and forwards taps on a category to
 * the sheet's click listener, which each CategoryClickListener reaches through the holder it is
 * bound to.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.Category
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.app.foodmandu.model.listener.OnClickListener

class BottomSheetCategoryViewHolder
    (view : View,
     val categories: MutableList<Category>?,
     val clickListener: OnCategoryBottomSheetClickListener?) :
    RecyclerView.ViewHolder(view){
    val nameView : TextView? = view.findViewById(R.id.appCompatTextView_name)
    val subCategoryList : RecyclerView? = view.findViewById(R.id.recycler_subCategory)
    // Unlike the two nullable lookups above, this cast fails at bind time if the row layout lacks
    // this id.
    val categoryLayout : ConstraintLayout = view.findViewById<View>(R.id.constraintLayout_categoryItem) as ConstraintLayout

    class CategoryClickListener(
        private val holder: BottomSheetCategoryViewHolder,
        private val category: Category
    ) : OnClickListener{
        override fun onClicked() {
            // A missing category id is sent as 0, so a null id reaches onClick(0, null).
            holder.clickListener?.onClick(category.id?.toInt() ?: 0,null)
        }

    }
}
