/*
 * Shows a title and an icon for one suggestion. A tap anywhere on the row goes to the listener,
 * which receives the holder's position in the adapter.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.suggestionViewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.listeners.SuggestionClickedListener

class SuggestionViewHolder(view: View, val listener: SuggestionClickedListener)
    : RecyclerView.ViewHolder(view), View.OnClickListener {
    val titleView : TextView = view.findViewById<View>(R.id.title_textview) as TextView
    val iconView : ImageView = view.findViewById<View>(R.id.icon_imageview) as ImageView
    init {
        view.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The position is RecyclerView.NO_POSITION when the holder is no longer bound, and it is
        // passed on unchecked.
        listener.onSuggestionClicked(absoluteAdapterPosition)
    }
}
