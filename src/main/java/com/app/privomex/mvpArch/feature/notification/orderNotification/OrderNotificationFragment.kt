/*
 * Shows order notifications in a paged list with pull-to-refresh. The flow matches the offers
 * screen, but every request here passes 5 and the adapter gets an ErrorCallback. Pull-to-refresh
 * and the endless-scroll callback hand StoreDetailViewAction2 requests to the presenter, and
 * replies arrive through onNotificationsLoaded or onLoadError. The fragment owns the notifications
 * list that the adapter displays, and it owns the page counter. The views and the scroll callback
 * exist only after onViewCreated, so updateNotifications depends on that order.
 */
package com.app.foodmandu.mvpArch.feature.notification.orderNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.mvpArch.feature.notification.NotificationDeliveryScheduleAction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentOrderNotificationBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.shared.adapter.NotificationAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.progresswheel.LoadProgressWheel
import app.functions.ErrorCallback

class OrderNotificationFragment : MasterFragmentNew<OrderNotificationView, OrderNotificationPresenter>(),
        OrderNotificationView, SwipeRefreshLayout.OnRefreshListener {


    private var binding: FragmentOrderNotificationBinding? = null

    private var layoutManager: LinearLayoutManager? = null

    private var adapter: NotificationAdapter? = null
    private var scrollListener: EndlessRecyclerViewCallback? = null
    private var progressWheel: LoadProgressWheel? = null

    /**
     * This is the adapter's own data, shared by reference, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private val notifications = arrayListOf<Any>()

    /**
     * Page to request next. It is reset to 1 on refresh and moves up by one on each load-more.
     */
    var page = 1
    val pageSize = 20

    override fun createPresenter(): OrderNotificationPresenter {
        return OrderNotificationPresenter()
    }


    /**
     * Empties the list straight away, resets page to 1 and requests the first page with the
     * refresh flag true. The spinner is hidden once the request is dispatched, not when the reply
     * arrives.
     */
    override fun onRefresh() {
        notifications.clear()
        adapter?.notifyDataSetChanged()
        page = 1
        hideProgress()
        page = 1
        presenter?.ifViewAttached(StoreDetailViewAction2(presenter!!,
                page,
                pageSize,
                true,
                5
        )).also { progressWheel?.hideProgress() }
    }


    /**
     * The first call creates the adapter over notifications. Later calls append, or clear first
     * when shouldRefresh is true. An empty result list shows the container and hides the recycler.
     */
    private fun updateNotifications(items: List<Any>?, shouldRefresh: Boolean) {
        // Clears the scroll callback's loading flag so that the next scroll to the end can trigger
        // another page request.
        scrollListener?.loading = false
        if (adapter == null) {
            notifications.clear()
            items?.let { notifications.addAll(it) }
            adapter = NotificationAdapter(requireContext(), notifications, "Order",ErrorCallback(this,0))
            binding?.recyclerView?.adapter = adapter
        } else {
            if (shouldRefresh) {
                notifications.clear()
            }
            items?.let { notifications.addAll(it) }
            adapter?.notifyDataSetChanged()
        }

        if (notifications.size == 0) {
            binding?.container?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        } else {
            binding?.container?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }
        // Adds the scroll callback to the recycler each time this runs. Nothing happens until
        // onViewCreated has created it.
        scrollListener?.let {
            binding?.recyclerView?.addOnScrollListener(it)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_order_notification, container, false)
        binding = FragmentOrderNotificationBinding.bind(view)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressWheel = LoadProgressWheel(binding?.swipeRefresh, requireContext())
        binding?.swipeRefresh?.setOnRefreshListener(this)
        layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.layoutManager = layoutManager

        // The adapter is null on first creation. After a view recreation, this line reattaches the
        // adapter the fragment already holds.
        binding?.recyclerView?.adapter = adapter
        // This needs layoutManager to be set first because of the !!. The callback is attached
        // only in updateNotifications, after the first page has loaded.
        scrollListener = EndlessRecyclerViewCallback(layoutManager!!)
    }


    // OrderNotificationView interface

    override fun refreshNotificationBadge() {
        val mainActivity = activity as? MainActivity
        mainActivity?.updateNotificationBadge()
        Util.dismissProgress()
    }


    /**
     * Sets page to the value the presenter passes back. If the network check fails, the
     * no-internet text replaces errorMessage.
     */
    override fun onLoadError(page: Int, errorMessage: String) {

        this.page = page

        if (Util.isNetworkConnected(context)) {
            Util.showErrorDialog(context, errorMessage)
        } else Util.showErrorDialog(context, getString(R.string.error_no_internet))
        Util.dismissProgress()

    }

    /**
     * Updates the list first, then passes a NotificationDeliveryScheduleAction to the presenter
     * and dismisses the shared progress dialog.
     */
    override fun onNotificationsLoaded(notificationResponse: NotificationResponse?, shouldRefresh: Boolean) {

        updateNotifications(notificationResponse?.notifications, shouldRefresh)

        presenter!!.ifViewAttached(NotificationDeliveryScheduleAction(presenter!!,
                requireContext(),21))

        Util.dismissProgress()
    }


    /**
     * Each onLoadMore increments page before the request. If page is 3, the next call asks for
     * page 4 with size 20 and the refresh flag false, so the results are appended.
     */
    inner class EndlessRecyclerViewCallback(layoutManager: LinearLayoutManager) : EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            hideProgress()
            ++page
            presenter!!.ifViewAttached(StoreDetailViewAction2(presenter!!,
                    page,
                    pageSize,
                    false,
                    5))
        }
    }


}
