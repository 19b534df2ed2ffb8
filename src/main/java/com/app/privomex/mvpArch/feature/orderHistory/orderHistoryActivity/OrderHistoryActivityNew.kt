/*
 * Hosts the order-history fragment in a full-screen activity. onCreate inflates the view binding,
 * goes edge to edge and shows a new OrderHistoryFragmentNew, while onResume hides the toolbar icon
 * and cart button each time the screen returns. Results for request 333 are handled here to reload
 * that fragment's orders, and every other result goes to the superclass. finish adds a closing
 * animation.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory.orderHistoryActivity

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.R
import com.app.foodmandu.databinding.OrderHistoryActivityNewBinding
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.mvpArch.feature.orderHistory.OrderHistoryFragmentNew
import com.app.foodmandu.util.extensions.applySystemInsets

@StabilityInferred(parameters = 1)
class OrderHistoryActivityNew : BaseMvpActivity<OrderHistoryActivityView, OrderHistoryActivityPresenter>() {
    /**
     * Stays null until onCreate inflates it.
     */
    private var binding: OrderHistoryActivityNewBinding? = null

    override fun finish() {
        super.finish()
        // Called right after super.finish so the closing animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.screen_close_enter, R.anim.screen_close_exit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 333) {
            val reviewFragment =
                supportFragmentManager.findFragmentByTag("OrderHistoryFragmentNew") as OrderHistoryFragmentNew?
            if (!(data?.getStringExtra("intent_recurring_order_cancelled")).equals(
                    "",
                    ignoreCase = true
                )
            ) {
                // Null data or a missing extra still counts as unequal to the empty string, so
                // only a present, empty extra skips the reload.
                if (reviewFragment != null) {
                    reviewFragment.loadOrders(null)
                }
            }

        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderHistoryActivityNewBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        val rootLayout = binding?.root
        setContentView(rootLayout)
        rootLayout?.applySystemInsets()

        showFragment(OrderHistoryFragmentNew())
    }

    override fun createPresenter(): OrderHistoryActivityPresenter {
        return OrderHistoryActivityPresenter()
    }

    override fun onResume() {
        super.onResume()
        hideToolbarIcon()
        hideCartButton()
    }

}
