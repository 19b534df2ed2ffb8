/*
 * Feedback row holder that only wraps the inflated item view.
 */
package com.app.foodmandu.feature.feedback.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class QaFeedbackVH(itemView : View) : RecyclerView.ViewHolder(itemView) {
}
