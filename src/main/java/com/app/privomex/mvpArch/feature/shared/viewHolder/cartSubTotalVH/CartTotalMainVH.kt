/*
 * Serves as the open common base type for the cart total view holders.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class CartTotalMainVH(
    view: View
) : RecyclerView.ViewHolder(view)
