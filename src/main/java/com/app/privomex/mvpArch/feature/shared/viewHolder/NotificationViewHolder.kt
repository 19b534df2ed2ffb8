/*
 * Caches a notification row's text, image and rounded-corner views by id. Every lookup is
 * nullable, so any of them may be absent from the layout.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.util.libs.roundedCorner.RoundKornerFrameLayout

class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleText: TextView? = itemView.findViewById(R.id.notification_title)
    val messageText: TextView? = itemView.findViewById(R.id.message_text)
    val timeText: TextView? = itemView.findViewById(R.id.time_text)

    /**
     * Property initializers and init blocks run in source order, so this lookup happens between
     * the text and image lookups, and its result is discarded.
     */
    init {
        // Looked up but not kept
        itemView.findViewById<TextView>(R.id.badge_label)
    }

    val imageView: ImageView? = itemView.findViewById(R.id.image_view)
    val iconView: ImageView? = itemView.findViewById(R.id.notification_icon)
    val cornerFrame: RoundKornerFrameLayout? = itemView.findViewById(R.id.corner_frame)
}
