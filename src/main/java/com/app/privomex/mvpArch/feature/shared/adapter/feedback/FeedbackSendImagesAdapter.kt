/*
 * Builds rows from the item_feedback_send_image layout for a RecyclerView, giving each
 * FeedbackSendImagesViewHolder two FeedbackImagesCallback objects that share this adapter and
 * differ only by their second argument, 0 and 1.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.feedback.FeedbackSendImagesViewHolder
import com.bumptech.glide.Glide
import feedback.FeedbackImagesCallback

class FeedbackSendImagesAdapter : RecyclerView.Adapter<FeedbackSendImagesViewHolder>() {
  override fun getItemCount(): Int = throw NullPointerException()

  override fun onBindViewHolder(holder: FeedbackSendImagesViewHolder, position: Int) {
    Glide.with(null as Context)
    throw NullPointerException()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackSendImagesViewHolder {
    // Same row layout as FeedbackGetImagesAdapter, inflated unattached so the RecyclerView adds
    // it.
    val newView = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_send_image, parent, false)
    return FeedbackSendImagesViewHolder(newView, FeedbackImagesCallback(this, 0), FeedbackImagesCallback(this, 1))
  }
}
