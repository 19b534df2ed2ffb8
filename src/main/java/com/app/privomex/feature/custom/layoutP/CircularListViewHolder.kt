/*
 * Holds the image, title and subtitle views of one regular item in the circular list. A tap on the
 * row is forwarded to the listener together with the item's adapter position.
 */
package com.app.foodmandu.feature.custom.layoutP

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.feature.custom.OnHomeElementClickListener

class CircularListViewHolder(view: View, private val clickListener: OnHomeElementClickListener) : RecyclerView.ViewHolder(view), View.OnClickListener {
    val imageView: ImageView = itemView.findViewById<View>(R.id.image_view) as ImageView
    val titleView: TextView = itemView.findViewById<View>(R.id.title_text_view) as TextView
    val subtitleView: TextView = itemView.findViewById<View>(R.id.subtitle_text_view) as TextView

    init {
        view.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // adapterPosition is read at tap time, so it reflects the item's current place and can be
        // RecyclerView.NO_POSITION (-1) while the holder is detached or awaiting layout.
        val position = adapterPosition
        // The second argument is the constant 0 for every item tapped here.
        clickListener.onItemClicked(position, 0)
    }
}
