/*
 * Shows the notification list in a RecyclerView, with pull-to-refresh and endless scrolling.
 * Pull-to-refresh and load-more each send a page request through the presenter as an action.
 * Results come back through showNotifications or showError. currentPage holds the page last
 * requested, and showError sets it to the page number it is given. The adapter is built when the
 * first result arrives, and later results change notificationList in place before
 * notifyDataSetChanged.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.mvpArch.feature.notification.NotificationDeliveryScheduleAction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentAllNotificationBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.shared.adapter.NotificationAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.progresswheel.LoadProgressWheel

class AllNotificationFragment : MasterFragmentNew<AllNotificationView, AllNotificationPresenter>(), AllNotificationView, SwipeRefreshLayout.OnRefreshListener {

    private var binding: FragmentAllNotificationBinding? = null
    private var notificationAdapter: NotificationAdapter? = null
    private var endlessScrollListener: EndlessRecyclerViewCallback? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var progressWheel: LoadProgressWheel? = null
    /**
     * Passed to the adapter when it is built; later updates change this same list and then notify
     * the adapter.
     */
    private val notificationList = ArrayList<Any?>()
    /**
     * Starts at 1; onLoadMore increments it before each request, so scrolling after the first page
     * asks for 2, then 3.
     */
    var currentPage = 1
    val pageSize = 20

    override fun createPresenter(): AllNotificationPresenter {
        return AllNotificationPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAllNotificationBinding.inflate(inflater, container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressWheel = LoadProgressWheel(binding?.refreshLayout, requireContext())
        binding?.refreshLayout?.setOnRefreshListener(this)
        linearLayoutManager = LinearLayoutManager(context)
        binding?.notificationList?.setLayoutManager(linearLayoutManager)
        // notificationAdapter is still null the first time the view is created;
        // updateNotifications builds an adapter and sets it once data arrives.
        binding?.notificationList?.setAdapter(notificationAdapter)
        // Created here but added to the list only in updateNotifications, so load-more cannot fire
        // before the first result has been shown.
        endlessScrollListener = EndlessRecyclerViewCallback(linearLayoutManager)
    }

    fun updateNotifications(newItems: List<Any?>?, isPaginated: Boolean) {
        // Resets the scroll listener's loading flag each time a result arrives.
        endlessScrollListener?.loading = false
        // On the first result, fills the list and builds the adapter with the "All" label and an
        // ActionDispatcher bound to this fragment.
        if (notificationAdapter == null) {
            notificationList.clear()
            newItems?.let { notificationList.addAll(it) }
            notificationAdapter = NotificationAdapter(requireContext(), notificationList, "All", ActionDispatcher(this, 20))
            binding?.notificationList?.setAdapter(notificationAdapter)
        } else {
            // With isPaginated true, the new items replace the current ones; with false they are
            // appended, so 20 shown plus 20 new gives 40.
            if (isPaginated) {
                notificationList.clear()
            }
            newItems?.let { notificationList.addAll(it) }
            notificationAdapter?.notifyDataSetChanged()
        }
        // An empty list, including one left by null items, shows the empty-state container and
        // hides the RecyclerView.
        if (notificationList.size == 0) {
            binding?.notificationContainer?.setVisibility(View.VISIBLE)
            binding?.notificationList?.setVisibility(View.GONE)
        } else {
            binding?.notificationContainer?.setVisibility(View.GONE)
            binding?.notificationList?.setVisibility(View.VISIBLE)
        }
        endlessScrollListener?.let { binding?.notificationList?.addOnScrollListener(it) }
    }

    override fun refreshNotificationBadge() {
        (activity as? MainActivity)?.updateNotificationBadge()
        Util.dismissProgress()
    }

    override fun showError(pageNumber: Int, message: String?) {
        // If page 3 fails and pageNumber is 2, the next load-more asks for page 3 again instead of
        // page 4.
        currentPage = pageNumber
        // Shows the given message when the device is connected; otherwise shows the generic
        // connection-error string.
        if (Util.isNetworkConnected(context)) {
            Util.showErrorDialog(context, message)
        } else {
            Util.showErrorDialog(context, getString(R.string.connection_error))
        }
        Util.dismissProgress()
    }

    override fun showNotifications(notificationResponse: NotificationResponse?, isPaginated: Boolean) {
        updateNotifications(notificationResponse?.notifications, isPaginated)
        // Runs after the list is updated, and only while the view is attached.
        presenter!!.ifViewAttached(NotificationDeliveryScheduleAction(presenter!!, requireContext(), 18))
        Util.dismissProgress()
    }

    override fun onRefresh() {
        // Clears the list and resets currentPage before the request, so the refreshed first page
        // is not mixed with older items.
        notificationList.clear()
        notificationAdapter?.notifyDataSetChanged()
        currentPage = 1
        hideProgress()
        currentPage = 1
        // Asks for page 1 with size 20 and flag true; load-more sends the same action with false.
        presenter?.let { it.ifViewAttached(StoreDetailViewAction2(it, currentPage, pageSize, true, 2)) }
        progressWheel?.hideProgress()
    }

    inner class EndlessRecyclerViewCallback(layoutManager: LinearLayoutManager?) : EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore() {
            hideProgress()
            currentPage++
            presenter!!.ifViewAttached(StoreDetailViewAction2(presenter!!, currentPage, pageSize, false, 2))
        }
    }
}
