package com.app.foodmandu.mvpArch.feature.cart.paymentBottomSheetFragment

// Told by PaymentAdapter which payment method (its position) was picked.
interface PaymentSelectionListener {
    fun onClick(position: Int)
}
