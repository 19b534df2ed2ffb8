/*
 * Shows a list of image strings in a RecyclerView, loading each with Glide into the row's upload
 * image view and hiding the row's remove control, so these rows are display-only. Each holder gets
 * the inflated row and an ErrorCallback constructed with this adapter and a fixed argument.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LambdaDispatcher
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.feedback.FeedbackGetImagesViewHolder
import com.bumptech.glide.Glide
import app.functions.ErrorCallback

class FeedbackGetImagesAdapter(val images: ArrayList<String>, val removeImageListener: LambdaDispatcher) : RecyclerView.Adapter<FeedbackGetImagesViewHolder>() {
  /**
   * Row count reads the images list directly, so after the list changes the caller must notify the
   * adapter for rows to update.
   */
  override fun getItemCount(): Int = images.size

  override fun onBindViewHolder(holder: FeedbackGetImagesViewHolder, position: Int) {
    // The string at this position goes to Glide; the !! throws if the row layout has no
    // upload_image_view.
    Glide.with(holder.itemView.context).load(images[position]).into(holder.itemView.findViewById<ImageView>(R.id.upload_image_view)!!)
    // The remove control is hidden on every bind, so recycled rows never show it either.
    holder.itemView.findViewById<ImageView>(R.id.remove_image_view)!!.visibility = View.GONE
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackGetImagesViewHolder {
    val newView = LayoutInflater.from(parent.context).inflate(R.layout.item_feedback_send_image, parent, false)
    return FeedbackGetImagesViewHolder(newView, ErrorCallback(this, 16))
  }
}
