/*
 * Wires the single image in a feedback row to a callback. The handler reads
 * absoluteAdapterPosition at click time, so it reports the row's current place, or
 * RecyclerView.NO_POSITION if the holder is no longer bound. The layout must contain imageView, or
 * construction fails.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.feedback

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.setOnSafeClickListener

import app.functions.ErrorCallback

class FeedbackGetImagesViewHolder(
    view: View,
    private val onImageClick: ErrorCallback
) : RecyclerView.ViewHolder(view) {

    init {
        view.findViewById<ImageView>(R.id.imageView).setOnSafeClickListener(object : OnClickListener {
            override fun onClicked() {
                onImageClick(absoluteAdapterPosition)
            }
        })

    }
}
