/*
 * Looks up a cart total row's total, label, discount, tax and icon views once, at construction.
 * Each field is nullable, so a layout may omit any of them and callers must null-check. The class
 * is open for subclassing.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.foodmandu.R

open class CartTotalVH(itemView: View) : CartTotalMainVH(itemView) {
    val totalAmountText: TextView? = itemView.findViewById(R.id.total_amount_text)
    val totalLabelText: TextView? = itemView.findViewById(R.id.total_label_text)
    val discountText: TextView? = itemView.findViewById(R.id.discount_text)
    val taxText: TextView? = itemView.findViewById(R.id.tva_text)
    val totalIcon: ImageView? = itemView.findViewById(R.id.totalIcon)

}
