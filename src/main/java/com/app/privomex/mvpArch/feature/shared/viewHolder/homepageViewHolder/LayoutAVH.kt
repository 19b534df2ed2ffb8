/*
 * Holds one Layout A home row: the three callbacks passed in at construction, plus the nested
 * RecyclerView found in the row's view, so binding code can read them from the holder.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeCategoryBinder
import app.home.HomeCategoryClickHandler
import com.app.foodmandu.R
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.model.Link

/*
* Viewholder for Layout A
* */
class LayoutAVH(view: View, setEnclosingViewFunctionality: HomeCategoryBinder,
                categoryClickController: HomeCategoryBinder, setSeeMoreBehaviour : HomeCategoryClickHandler) :
    RecyclerView.ViewHolder(view) {
    val enclosingViewFunctionality: (Link, String, Int) -> Any? = setEnclosingViewFunctionality
    val categoryClickController: (Link, String, Int) -> Any? = categoryClickController
    val seeMoreBehaviour: (HomeCategoryItems) -> Any? = setSeeMoreBehaviour
    /**
     * The !! makes construction throw if the inflated row has no rv_home_a_item view.
     */
    val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_home_a_item)!!

}
