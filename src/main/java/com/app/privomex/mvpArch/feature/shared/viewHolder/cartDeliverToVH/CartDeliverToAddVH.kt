/*
 * Holds a cart delivery-address row view with no bound data or listeners.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CartDeliverToAddVH(
    view: View
) : RecyclerView.ViewHolder(view)
