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
    val enclosingViewFunctionality: (Link, String, Int) -> Unit = setEnclosingViewFunctionality
    val categoryClickController: (Link, String, Int) -> Unit = categoryClickController
    val seeMoreBehaviour: (HomeCategoryItems) -> Unit = setSeeMoreBehaviour
    val recyclerView: RecyclerView = itemView.findViewById(R.id.rv_home_a_item)!!

}
