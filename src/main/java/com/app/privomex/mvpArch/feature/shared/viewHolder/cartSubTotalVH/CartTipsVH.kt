package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH

import android.view.View
import android.widget.ImageView

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.RiderTipListener
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView

import app.functions.ErrorCallback

class CartTipsVH(
    itemView: View,
    private val riderTipListener: RiderTipListener,
    private val tipCallback: ErrorCallback?
) : CartTotalMainVH(itemView) {
    val tipAmountText: MediumTextView? = itemView.findViewById(R.id.tip_amount_text)
    val tipIcon: ImageView? = itemView.findViewById(R.id.tipIcon)
}
