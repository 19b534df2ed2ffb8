/*
 * Holds a food row's name view and the bottom-sheet listener. The nested SubCategoryClickListener
 * turns a tap into onClick(categoryId, foodId), reading that listener from the holder when the
 * click happens.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.app.foodmandu.model.listener.OnClickListener

class BottomSheetSubCategoryViewHolder
          (view: View,
           val clickListener: OnCategoryBottomSheetClickListener?
) : RecyclerView.ViewHolder(view){
      val nameView: TextView? = view.findViewById(R.id.textView_name)

    class SubCategoryClickListener(
        val holder: BottomSheetSubCategoryViewHolder,
        val categoryId: Int?,
        val menu: FoodMenu?
    ) : OnClickListener{
        override fun onClicked() {
            // Nothing is reported when the holder's listener is null, and a null menu or food
            // sends a null food id.
            holder.clickListener?.onClick(categoryId,menu?.food?.foodId)
        }
    }
}
