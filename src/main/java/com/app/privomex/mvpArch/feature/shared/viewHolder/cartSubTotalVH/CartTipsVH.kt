package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH

import android.view.View
import android.widget.ImageView

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.RiderTipListener
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView


class CartTipsVH(
    itemView: View,
    private val riderTipListener: RiderTipListener,
    @JvmField val tipCallback: ((String?) -> Unit)?
) : CartTotalMainVH(itemView) {
    val tipAmountText: MediumTextView = itemView.findViewById(R.id.tip_amount_text)!!
    val tipIcon: ImageView = itemView.findViewById(R.id.tipIcon)!!

    // A tap on the tip row: the listener is told the tip shown, and so is the adapter
    fun onTipClicked(tip: String?) {
        riderTipListener.onTipSelected(tip)
        tipCallback?.invoke(tip)
    }
}
