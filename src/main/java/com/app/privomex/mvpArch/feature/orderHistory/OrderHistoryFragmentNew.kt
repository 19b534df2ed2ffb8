/*
 * Shows the user's order history in a paged list that can be sorted and filtered by restaurant and
 * date. Every load starts in loadOrders, which resets the page and list and asks the presenter for
 * pending orders. showOrders then chains a request for the first completed page and merges
 * completed or cancelled results into the orders list in a posted task. Scrolling to the end calls
 * onLoadMore, which adds a null loading row and requests the next completed page. Each request
 * reads the filter fields, which are set by the sort toggle, the filter screen result and
 * resetFilters, while EventBus events reload the list or update one row.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callbacks6.ActionInvoker
import app.callbacks4.MessageRouter

import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentOrderHistoryFragmentNewBinding
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.feature.base.BaseMvpFragment
import com.app.foodmandu.model.OrderHistory
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.event.FeedbackSuccessEvent
import com.app.foodmandu.model.event.OrderDetailEvent
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.GeneralSuccessResponse
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessNestedScrollViewScrollListener
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.moreConstants.Constants

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the presenter's view and as the pull-to-refresh listener, so results come back through
 * showOrders and the other view callbacks.
 */
class OrderHistoryFragmentNew : BaseMvpFragment<OrderHistoryView, OrderHistoryPresenter>(),
    OrderHistoryView,
    SwipeRefreshLayout.OnRefreshListener {

    var binding: FragmentOrderHistoryFragmentNewBinding? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Completed-orders page last requested. loadOrders and the pending branch of showOrders reset
     * it to 1 and onLoadMore advances it. Empty or null completed results step it back so that the
     * same page is requested again.
     */
    var page = 0
    var adapter: OrderHistoryAdapterNew? = null
    /**
     * When true, completed-order requests carry the chosen restaurant's id. The filter screen
     * result sets it, and the sort toggle and resetFilters clear it.
     */
    var restaurantFiltered = false
    var restaurant: Restaurant? = null
    /**
     * Position last returned by the filter screen, sent back to it the next time it opens.
     */
    var selectedPosition = 0
    var scrollCallback: EndlessNestedScrollViewScrollCallback? = null
    var startDate: String? = null
    var endDate: String? = null
    /**
     * Sent to the presenter as 1 when true and 0 otherwise.
     */
    var ascending: Boolean = false
    /**
     * Rows handed to the adapter. A null entry is the loading row added by onLoadMore, and it is
     * removed before new results are merged.
     */
    val orders: ArrayList<OrderHistory?> = ArrayList()
    var firstResume = true

    /**
     * Clears the sort and every filter, restores the default sort icon and reloads from the first
     * page.
     */
    fun resetFilters() {
        ascending = false
        binding?.toolbar?.leftIcon?.setImageResource(R.drawable.newsort_arrow)
        binding?.recyclerView?.visibility = View.VISIBLE
        restaurantFiltered = false
        restaurant = null
        startDate = null
        endDate = null
        loadOrders(null)
    }

    /**
     * Starts a fresh load: page 1, an empty list shown as empty until results arrive, then a
     * pending-orders request whose answer in showOrders chains the completed request.
     */
    fun loadOrders(restaurant: Restaurant?) {
        page = 1
        updateListVisibility(true)
        orders.clear()
        if (restaurantFiltered) adapter?.notifyDataSetChanged()
        // The restaurant argument only shapes this pending request; the completed requests read
        // the restaurant field instead.
        presenter.fetchOrders(1, OrderStatus.PENDING, restaurant?.restaurantId.toString(), if (ascending) 1 else 0, startDate, endDate)
    }

    fun updateListVisibility(isEmpty: Boolean) {
        binding?.emptyText?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun showSuccessMessage(response: GeneralSuccessResponse?) {
        Util.showToast(context, response?.msgText)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the request code used when the filter screen is opened from the centre toolbar
        // icon.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            restaurantFiltered = true
            restaurant = data?.getSerializableExtra("restaurant_data") as Restaurant?
            selectedPosition = data?.extras?.getInt("selected_position")?: selectedPosition
            startDate = data?.extras?.getString("start_date")
            endDate = data?.extras?.getString("end_date")
            loadOrders(restaurant)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflatedBinding = FragmentOrderHistoryFragmentNewBinding.inflate(layoutInflater)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: OrderDetailEvent?) {
        loadOrders(null)
    }

    override fun onResume() {
        super.onResume()
        logEvent("Order History")
        if (firstResume) {
            firstResume = false
        }
        // While this shared flag is true, every resume drops the filters and reloads.
        if(Constants.defaultFlag == true) {
            resetFilters()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so each view lifetime subscribes
        // once. EventBus throws if the same subscriber is registered twice without unregistering.
        EventBus.getDefault().register(this)
        binding?.toolbar?.textView?.text = getString(R.string.text_order_history)
        binding?.toolbar?.rightIcon?.visibility = View.VISIBLE
        binding?.toolbar?.rightIcon?.setOnClickListener { findNavController().popBackStack() }
        binding?.toolbar?.leftIcon.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // Flipping the sort also drops every filter, so the reload that follows is
                // unfiltered.
                ascending = !ascending
                if (ascending){
                    binding?.toolbar?.leftIcon?.setImageResource(R.drawable.newsort_arrow_asc)
                }else {
                    binding?.toolbar?.leftIcon?.setImageResource(R.drawable.newsort_arrow)
                }
                binding?.recyclerView?.visibility = View.VISIBLE
                restaurantFiltered = false
                restaurant = null
                startDate = null
                endDate = null
                loadOrders(null)
            }
        })
        binding?.toolbar?.centerIcon.setClickListener(object : OnClickListener {
            override fun onClicked() {
                startActivityForResult(Intent(activity, OrderHistoryFilterActivity::class.java)
                    .putExtra("selected_position", selectedPosition), 100)
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        })
        layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.let { recyclerView ->
            val decoration = HorizontalDividerItemDecoration()
            context?.let { decoration.divider = it.getDrawable(R.drawable.separator) }
            recyclerView.addItemDecoration(decoration)
        }
        // Scrolling is handled by the surrounding NestedScrollView, whose listener set below
        // detects the end of the list for paging.
        binding?.recyclerView?.isNestedScrollingEnabled = false
        binding?.recyclerView?.adapter = adapter
        scrollCallback = EndlessNestedScrollViewScrollCallback(layoutManager)
        binding?.swipeRefreshLayout?.setOnRefreshListener(this)
        loadOrders(null)
        binding?.nestedScrollView?.setOnScrollChangeListener(scrollCallback)
    }

    override fun showWarningToast(message: String?) {
        Util.showToast(context, message)
    }

    // Pulling the list down loads it again from the first page, keeping the filters
    override fun onRefresh() {
        loadOrders(restaurant)
    }

    override fun showRetryError(message: String?) {
        Util.showFailedDialogWithOkay(context, message, MessageRouter(this, 12))
    }

    override fun showOrders(orders: List<OrderHistory?>?, orderStatus: OrderStatus?) {
        binding?.swipeRefreshLayout?.isRefreshing = false
        when {
            // A pending result only resets the page to 1 and starts the completed request. The
            // pending orders themselves are not added to the list here.
            orders != null && orderStatus == OrderStatus.PENDING -> {
                // Fetch completed orders now
                page = 1
                if (restaurantFiltered) {
                    Util.showProgress(context)
                    presenter.fetchOrders(page, OrderStatus.COMPLETED, restaurant?.restaurantId.toString(), if (ascending) 1 else 0, startDate, endDate)
                } else {
                    Util.showProgress(context)
                    presenter.fetchOrders(page, OrderStatus.COMPLETED, null, if (ascending) 1 else 0, startDate, endDate)
                }
            }
            // Because && binds tighter than ||, this branch takes any cancelled result, even a
            // null one, but completed results only when they are non-null.
            orders != null && orderStatus == OrderStatus.COMPLETED ||
                    orderStatus == OrderStatus.CANCELLED -> {
                scrollCallback?.loading = false
                // An empty later page steps back. For example, if page 3 comes back empty, page
                // becomes 2, so the next scroll asks for page 3 again.
                if (orders != null && orders.isEmpty() && page > 1) --page
                // Needs the presenter to pass an ArrayList or null; any other List type fails this
                // cast.
                val orderList = orders as ArrayList<OrderHistory?>?
                binding?.recyclerView?.post {
                    // Halts any fling before the list behind the adapter changes.
                    binding?.recyclerView?.stopScroll()
                    // Drops the loading row added by onLoadMore before the new page goes in.
                    this@OrderHistoryFragmentNew.orders.removeAll { it == null }
                    // Completed pages are appended to what is already shown, while a cancelled
                    // result replaces the whole list.
                    if (orderStatus != OrderStatus.CANCELLED) {
                        orderList?.let { this@OrderHistoryFragmentNew.orders.addAll(it) }
                    } else {
                        this@OrderHistoryFragmentNew.orders.clear()
                        orderList?.let { this@OrderHistoryFragmentNew.orders.addAll(it) }
                    }
                    // Shows either the empty text or the list, based on the merged rows.
                    updateListVisibility(this@OrderHistoryFragmentNew.orders.isEmpty()) // loadOrders hid the list
                    // The adapter is built from the first result and keeps the status it was built
                    // with; later results only notify it.
                    if (adapter == null) {
                        adapter = OrderHistoryAdapterNew(requireContext(), this@OrderHistoryFragmentNew.orders,
                            orderStatus!!, ActionInvoker(this@OrderHistoryFragmentNew, 3),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 0),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 1),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 2))
                        binding?.recyclerView?.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
            // Reached for a null completed result. The loading row is removed, nothing is added,
            // visibility stays as it was and the page steps back, so a failed page 2 leaves page
            // at 1.
            orderStatus == OrderStatus.COMPLETED || orderStatus == OrderStatus.CANCELLED -> {
                scrollCallback?.loading = false
                val orderList = ArrayList<OrderHistory?>()
                binding?.recyclerView?.post {
                    binding?.recyclerView?.stopScroll()
                    this@OrderHistoryFragmentNew.orders.removeAll { it == null }
                    if (orderStatus != OrderStatus.CANCELLED) {
                        this@OrderHistoryFragmentNew.orders.addAll(orderList)
                    } else {
                        this@OrderHistoryFragmentNew.orders.clear()
                        this@OrderHistoryFragmentNew.orders.addAll(orderList)
                    }
                    if (adapter == null) {
                        adapter = OrderHistoryAdapterNew(requireContext(), this@OrderHistoryFragmentNew.orders,
                            orderStatus!!, ActionInvoker(this@OrderHistoryFragmentNew, 3),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 0),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 1),
                            OrderHistoryItemAction(this@OrderHistoryFragmentNew, 2))
                        binding?.recyclerView?.adapter = adapter
                    } else {
                        adapter?.notifyDataSetChanged()
                    }
                }
                if (page > 1) --page
            }
        }
    }

    override fun createPresenter(): OrderHistoryPresenter {
        return OrderHistoryPresenter()
    }

    @Subscribe
    fun onEvent(event: FeedbackSuccessEvent?) {
        // A null event throws through the !! operator, and reviewPosition must fall inside orders.
        orders[event?.reviewPosition!!]?.feedbackScore = 1.0
        adapter?.notifyItemChanged(event.reviewPosition)
    }

    /**
     * Inner, so it can read and change the fragment's page, orders and filter fields.
     */
    inner class EndlessNestedScrollViewScrollCallback(layoutManager: LinearLayoutManager?) : EndlessNestedScrollViewScrollListener(layoutManager) {
        var loading = false

        override fun onLoadMore() {
            // Does not page before the first results have rows. Each call requests the next
            // completed page using the current filters.
            if (orders.size > 0) {
                ++page
                if (adapter != null) {
                    // The loading row is only added once an adapter exists to show it, and
                    // showOrders removes it again when the page arrives.
                    orders.add(null)
                    adapter?.notifyItemInserted(orders.size - 1)
                }
                if (restaurantFiltered) {
                    presenter.fetchOrders(page, OrderStatus.COMPLETED, restaurant?.restaurantId.toString(), if(ascending) 1 else 0, startDate, endDate)
                } else {
                    presenter.fetchOrders(page, OrderStatus.COMPLETED, null, if(ascending) 1 else 0, startDate, endDate)
                }
            }
        }
    }
}
