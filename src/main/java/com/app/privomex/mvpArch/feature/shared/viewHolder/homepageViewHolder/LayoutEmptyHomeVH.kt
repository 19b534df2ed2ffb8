package com.app.foodmandu.mvpArch.feature.shared.viewHolder.homepageViewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
* View Holder for the empty element in a homepage
* */
class LayoutEmptyHomeVH(view: View) : RecyclerView.ViewHolder(view){
}
