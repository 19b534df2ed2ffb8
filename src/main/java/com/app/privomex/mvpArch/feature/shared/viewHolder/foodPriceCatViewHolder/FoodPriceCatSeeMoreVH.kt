package com.app.foodmandu.mvpArch.feature.shared.viewHolder.foodPriceCatViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
* ViewHolder for 'See More' element in a food category
* */
class FoodPriceCatSeeMoreVH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
    override fun onClick(view: View) {

    }
}
