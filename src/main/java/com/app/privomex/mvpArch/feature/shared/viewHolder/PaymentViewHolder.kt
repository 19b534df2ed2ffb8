/*
 * Keeps the view references of one row in a RecyclerView payment list, filled in from outside.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PaymentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lateinit field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var amountText: TextView
    lateinit var selectRadio: RadioButton
    lateinit var thumbnail: ImageView
    lateinit var container: RelativeLayout
    lateinit var divider: View
}
