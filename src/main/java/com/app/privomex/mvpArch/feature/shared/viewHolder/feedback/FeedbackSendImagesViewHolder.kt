/*
 * Wires two images of a feedback row to separate callbacks. Each callback receives
 * absoluteAdapterPosition, read at click time. The main imageView reports through
 * onSecondImageClick and closeImageView through onFirstImageClick, so callers must pass the
 * callbacks in that order.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.feedback

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.setOnSafeClickListener

import feedback.FeedbackImagesCallback

class FeedbackSendImagesViewHolder(
    view: View,
    private val onFirstImageClick: FeedbackImagesCallback,
    private val onSecondImageClick: FeedbackImagesCallback
) : RecyclerView.ViewHolder(view) {

    /**
     * The listeners are set once here because they depend only on the position read when clicked,
     * not on bound data.
     */
    init {
        // send image view
        view.findViewById<ImageView>(R.id.imageView).setOnSafeClickListener(object : OnClickListener {
            override fun onClicked() {
                onSecondImageClick(absoluteAdapterPosition)
            }
        })

        // remove image view
        view.findViewById<ImageView>(R.id.closeImageView).setOnSafeClickListener(object : OnClickListener {
            override fun onClicked() {
                onFirstImageClick(absoluteAdapterPosition)
            }
        })

    }
}
