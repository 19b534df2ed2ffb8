/*
 * Holds the image, title and icon views of the see-more tile in the circular list. A tap anywhere
 * on the row is reported as one element click, with no position passed.
 */
package com.app.foodmandu.feature.custom.layoutP

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.OnHomeElementClickListener

class CircularListSeeMoreViewHolder(view: View, private val clickListener: OnHomeElementClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val imageView: ImageView = itemView.findViewById<View>(R.id.see_more_image_view) as ImageView
    val titleView: TextView = itemView.findViewById<View>(R.id.see_more_title_text_view) as TextView
    val iconView: ImageView = itemView.findViewById<View>(R.id.icon_image_view) as ImageView

    init {
        // The listener is registered once per holder, so it stays in place across rebinds; onClick
        // ignores which view was tapped.
        view.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        clickListener.onElementClicked()
    }
}
