/*
 * Shows the details of one past order by placing a detail fragment. When the activity is created,
 * it reads the order in one of two ways: as a serialized status and history object, or as an order
 * id and type. Leaving through the back action or the toolbar home button returns RESULT_OK with
 * the recurring-order-cancelled string and plays a closing animation. Permission results for
 * request code 10001 are passed on to the fragment added under the detail tag.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailActivity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.internal.StabilityInferred
import com.app.foodmandu.R
import com.app.foodmandu.databinding.OrderHistoryDetailAcivityBinding
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.orderHistory.orderHistoryClickListener.OrderCancellationListener
import com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment.OrderHistoryDetailNewFragment
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.util.extensions.applyWindowInsets
import com.app.foodmandu.util.routes.Routes

@StabilityInferred(parameters = 0)
class OrderHistoryDetailNewActivity : BaseMvpActivity<OrderHistoryDetailActivityView, OrderHistoryDetailActivityPresenter>(), OrderHistoryDetailActivityView, OrderCancellationListener {
    private var binding : OrderHistoryDetailAcivityBinding ?= null

    private var orderStatus: OrderStatus? = null
    private var orderHistory: OrderHistory? = null
    /**
     * Sent back to the caller under "intent_recurring_order_cancelled" each time the user goes
     * back, then reset to empty.
     */
    private var recurringOrderCancelled : String = ""

    companion object {

    }

    override fun createPresenter(): OrderHistoryDetailActivityPresenter {
        return OrderHistoryDetailActivityPresenter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        sessionExpired = true
        val intent = Intent()
        intent.putExtra("intent_recurring_order_cancelled", recurringOrderCancelled)
        // Reset only after it has been copied into the result intent, so the caller still receives
        // the value it held.
        recurringOrderCancelled = ""
        // The result is set before finish so the caller gets the extra together with RESULT_OK.
        setResult( RESULT_OK, intent)
        finish()
    }

    override fun finish() {
        super.finish()
        // Every finish, including the one from back navigation, ends with the order-detail close
        // animation.
        overridePendingTransition(R.anim.order_detail_close_enter, R.anim.screen_close_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderHistoryDetailAcivityBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding?.root)
        binding?.root?.applyWindowInsets()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        val bundle = intent.extras
        if(bundle != null && bundle.containsKey("intent_order_status_detail")){
            // The cast allows null, so a key stored with a null value leaves the field null.
            this.orderStatus = bundle.getSerializable("intent_order_status_detail") as OrderStatus?
        }
        if(bundle != null && bundle.containsKey("intent_history_detail_Data")){
            this.orderHistory = bundle.getSerializable("intent_history_detail_Data") as OrderHistory?
        }
        // The first path needs both serialized values, and its fragment is created without
        // arguments.
        if(orderStatus != null && orderHistory != null){
            showFragment(OrderHistoryDetailNewFragment())
        }
        else if(bundle != null && bundle.containsKey("intent_order_id")){
            val orderId = bundle.getString("intent_order_id")
            // Bundle.getInt gives 0 when this key is absent.
            val orderType = bundle.getInt("intet_order_type")
            val orderDetailFragment = OrderHistoryDetailNewFragment()
            val args = Bundle()
            args.putString("intent_order_id", orderId)
            args.putInt("intent_order_type", orderType)
            orderDetailFragment.arguments = args
            // onRequestPermissionsResult later finds the fragment by this tag.
            Routes.addFragment(this@OrderHistoryDetailNewActivity, orderDetailFragment, "ORDER_HISTORY_DETAIL_NEW_FRAGMENT")
        }
        // The toolbar is set up even when neither path matched and no fragment was added.
        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed, so it returns the same result as the system
                // back action.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code is passed on; if no fragment holds the tag, the safe call does
        // nothing.
        if(requestCode  == 10001){
            val fragment = supportFragmentManager.findFragmentByTag("ORDER_HISTORY_DETAIL_NEW_FRAGMENT")
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the icon and cart button stay hidden after returning to
        // this screen.
        hideToolbarIcon()
        hideCartButton()

    }
}
