/*
 * Shows a paged list of general notifications in a swipe-to-refresh RecyclerView driven by an MVP
 * presenter. Refreshing and scrolling to the end both dispatch a StoreDetailViewAction2 with
 * currentPage and a page size of 20. Results return through onNotificationsLoaded, which fills the
 * notifications list and then dispatches a NotificationDeliveryScheduleAction. The adapter is
 * built lazily, around that same list, when the first result arrives.
 */
package com.app.foodmandu.mvpArch.feature.notification.generalNotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.foodmandu.mvpArch.feature.notification.NotificationDeliveryScheduleAction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentGeneralNotificationBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.shared.adapter.NotificationAdapter
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction2
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.EndlessRecyclerViewScrollListener
import com.app.foodmandu.util.progresswheel.LoadProgressWheel

class GeneralNotificationFragment :
    MasterFragmentNew<GeneralNotificationView, GeneralNotificationPresenter>(),
    GeneralNotificationView,
    SwipeRefreshLayout.OnRefreshListener {
    private var binding: FragmentGeneralNotificationBinding? = null
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: NotificationAdapter? = null
    private var scrollListener: EndlessRecyclerViewCallback? = null
    private var progressWheel: LoadProgressWheel? = null

    /**
     * Passed to the adapter when it is created and afterwards only cleared or appended to in
     * place, so later pages reach the adapter through notifyDataSetChanged.
     */
    private val notifications: ArrayList<Any> = ArrayList()

    /**
     * Page last requested: it starts at 1, onLoadMore increments it, onRefresh resets it, and
     * showError overwrites it with the page number it is given.
     */
    var currentPage = 1
    val pageSize = 20


    override fun createPresenter(): GeneralNotificationPresenter {
        return GeneralNotificationPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_general_notification, container, false)
        binding = FragmentGeneralNotificationBinding.bind(view)



        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressWheel = LoadProgressWheel(binding?.swipeRefresh, requireContext())
        binding?.swipeRefresh?.setOnRefreshListener(this)
        layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager

        // On first creation adapter is still null; showNotifications builds and attaches it when
        // the first results arrive.
        binding?.recyclerView?.adapter = adapter
        // The listener is only attached to the RecyclerView inside showNotifications, so scroll
        // paging starts after the first results are shown.
        scrollListener = EndlessRecyclerViewCallback(layoutManager)
    }

    override fun onRefresh() {
        notifications.clear()
        adapter?.notifyDataSetChanged()
        currentPage = 1
        hideProgress()
        currentPage = 1
        presenter?.ifViewAttached(StoreDetailViewAction2(presenter, currentPage, pageSize, true, 3))
        progressWheel?.hideProgress()
    }


    private fun showNotifications(data: List<Any>?, isReset: Boolean) {
        // Clears the scroll listener's loading flag once results arrive.
        scrollListener?.loading = false
        if (adapter == null) {
            notifications.clear()
            data?.let { notifications.addAll(it) }
            adapter = NotificationAdapter(
                requireContext(),
                notifications,
                "General",
                ActionDispatcher(this@GeneralNotificationFragment, 23)
            )
            binding?.recyclerView?.setAdapter(adapter)

        } else {
            if (isReset) {
                notifications.clear()
            }
            data?.let { notifications.addAll(it) }
            adapter?.notifyDataSetChanged()
        }
        // An empty list, e.g. a reset followed by a page with no items, shows the container view
        // instead of the RecyclerView.
        if (notifications.size == 0) {
            binding?.container?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        } else {
            binding?.container?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
        }

        scrollListener?.let {
            binding?.recyclerView?.addOnScrollListener(it)
        }
    }

    inner class EndlessRecyclerViewCallback(linearLayoutManager: LinearLayoutManager?) : EndlessRecyclerViewScrollListener(linearLayoutManager) {

        /**
         * Advances currentPage before dispatching, e.g. from 1 to 2 after the first page; if the
         * request fails, showError overwrites currentPage with the page number it receives.
         */
        override fun onLoadMore() {
            hideProgress()
            currentPage += 1
            presenter.ifViewAttached(StoreDetailViewAction2(presenter, currentPage, pageSize, false, 3))

        }
    }

    override fun refreshNotificationBadge() {
        (activity as? MainActivity)?.updateNotificationBadge();
        Util.dismissProgress()
    }

    override fun showError(pageNo: Int, message: String?) {
        currentPage = pageNo
        // With a connection the given message is shown; otherwise the no-internet string replaces
        // it.
        if (Util.isNetworkConnected(context)) {
            Util.showErrorDialog(context, message)
        } else {
            Util.showErrorDialog(context, getString(R.string.no_internet_message))
        }
        Util.dismissProgress()
    }

    override fun onNotificationsLoaded(
        feed: NotificationResponse?,
        isLoadMore: Boolean
    ) {
        // isLoadMore is forwarded as the isReset argument, so a true value clears the existing
        // list before the new items are appended.
        showNotifications(feed?.notifications, isLoadMore)
        presenter.ifViewAttached(
            NotificationDeliveryScheduleAction(
                presenter,
                requireContext(),
                19
            )
        )
        Util.dismissProgress()

    }
}
