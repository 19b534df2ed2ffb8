/*
 * Lists one category's food menus as item_food rows, each showing its food's name. Every row gets
 * a SubCategoryClickListener carrying this adapter's categoryId and that row's FoodMenu. The
 * listener given at construction is stored on each holder, so a click reaches it.
 */
package com.app.foodmandu.mvpArch.feature.restaurantDetail.bottomSheetCategoryList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.FoodMenu
import com.app.foodmandu.model.listener.OnCategoryBottomSheetClickListener
import com.app.foodmandu.util.extensions.clicks

class BottomSheetSubCategoryAdapter
        (
    private val foodMenus : MutableList<FoodMenu>?,
    private val categoryId : Int?,
    private val clickListener: OnCategoryBottomSheetClickListener?
) :
    RecyclerView.Adapter<BottomSheetSubCategoryViewHolder>() {

    override fun getItemCount(): Int {
       return foodMenus?.size ?: 0
    }

    override fun onBindViewHolder(holder: BottomSheetSubCategoryViewHolder, position: Int) {
        // A null list reports zero items, so this get only runs for positions inside foodMenus.
        val foodMenu = foodMenus?.get(position)
        holder.nameView?.text = foodMenu?.food?.name

        // The click listener is rebuilt on each bind, so a recycled row reports the menu now at
        // its position rather than the one it showed first.
        holder.itemView.clicks(
            BottomSheetSubCategoryViewHolder.SubCategoryClickListener(
                holder = holder,
                categoryId = categoryId,
                menu = foodMenu
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetSubCategoryViewHolder {
        return BottomSheetSubCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_food,parent,false),
            clickListener)
    }
}
