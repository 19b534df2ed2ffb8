package com.app.foodmandu.mvpArch.feature.cart.paymentBottomSheetFragment

import android.os.Handler
import android.os.Looper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// The payment methods sheet of checkout. Its promotion banner scrolls by itself every 3.5 s;
// a touch on the banner (TouchDispatcher 0) restarts that wait.
class PaymentBottomSheetFragment : BottomSheetDialogFragment() {
    val handler = Handler(Looper.getMainLooper())
    val autoScrollRunnable: Runnable = Runnable { }
}
