/*
 * Open, field-less base holder that the detail and sub row holders extend.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class RestaurantDetailMainVH(itemView: View) : RecyclerView.ViewHolder(itemView)
