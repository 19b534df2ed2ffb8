/*
 * Holds one feedback chip's title and selection frame. Taps on the whole row go to the listener
 * with the holder's current adapter position, which the dialog uses to index feedbackList.
 */
package com.app.foodmandu.mvpArch.feature.cart.cancelTip

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnItemClickListener

class CancelTipVH(view: View, val listener: OnItemClickListener) :
    RecyclerView.ViewHolder(view) {

    val titleView: TextView = view.findViewById<View>(R.id.title) as TextView
    val selectionFrame: FrameLayout = view.findViewById<View>(R.id.selectionFrame) as FrameLayout

    init {
        view.setOnClickListener {
            listener.onClick(adapterPosition)
        }
    }
}
