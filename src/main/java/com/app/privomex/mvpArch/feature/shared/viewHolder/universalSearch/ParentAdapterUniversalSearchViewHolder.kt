/*
 * Holds the views of one parent search result: its image, title and subtitle, a nested recycler
 * view for its children, and the layout that contains them. Every lookup is asserted non-null, so
 * a layout missing any of these ids fails when the holder is built. The listener given at
 * construction is kept as a field for the code that binds the holder.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.universalSearch

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.FoodItemSearchListener

class ParentAdapterUniversalSearchViewHolder(root: View, val foodItemSearchListener: FoodItemSearchListener) :
        RecyclerView.ViewHolder(root) {
    val imageView: ImageView = root.findViewById(R.id.food_search_parent_image)!!
    val titleView: TextView = root.findViewById(R.id.food_search_parent_title)!!
    val subtitleView: TextView = root.findViewById(R.id.food_search_parent_subtitle)!!
    val childRecyclerView: RecyclerView = root.findViewById(R.id.parent_child_recycler_view)!!
    val containerLayout: LinearLayout = root.findViewById(R.id.child_container_layout)!!
}
