package com.app.foodmandu.feature.bottomNav.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.mvpArch.feature.shared.adapter.ActiveOrderListAdapter
import com.app.foodmandu.util.OrderItemCallback
import com.app.foodmandu.util.routes.Routes
import cn.pedant.SweetAlert.SweetAlertDialog
import app.home.HomeClickListener
import app.home.HomeFragmentRunnable
import com.app.foodmandu.Notice
import com.app.foodmandu.R
import com.app.foodmandu.databinding.HomeFragmentBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.util.prefs.Prefs
import com.app.foodmandu.util.extensions.onClick
import com.app.foodmandu.model.HomeCategoryItems
import com.app.foodmandu.mvpArch.feature.shared.adapter.homePageAdapter.HomePageAdapter
import com.app.foodmandu.model.response.homePageLayout.ActiveOrdersItem
import com.app.foodmandu.model.InboxLink
import com.app.foodmandu.model.Link
import com.app.foodmandu.model.SyneVikCredentials
import com.app.foodmandu.model.FoodFest.shakeGame.ShakeGamePreResult
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.feature.offersOnShake.OffersOnDeviceShakeActivity
import com.app.foodmandu.util.Util
import com.app.foodmandu.model.cityStatus.CityStatus
import com.app.foodmandu.model.response.HomeInfo
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.preferredLocation.PreferredLocationActivity
import com.app.foodmandu.util.prefs.PrefUtils
import com.app.foodmandu.util.progresswheel.LoadProgressWheel

/**
 * The Home tab: the home layout (categories, vendors, banners), the location header, the search
 * bar, the active-orders strip, the chat button and the notices of the app info.
 */
class HomeFragment : MasterFragmentNew<HomeView, HomePresenter>(), HomeView {

    @JvmField
    var binding: HomeFragmentBinding? = null

    var progressWheel: LoadProgressWheel? = null

    var handler: Handler? = null

    /** How long the active-order button stays hidden after the list stops scrolling. */
    val timeoutMs: Long = 1500L

    /** Shows the active-order button again once scrolling has settled. */
    val homeCallback = Runnable { binding?.activeAction?.visibility = View.VISIBLE }

    override fun createPresenter(): HomePresenter = HomePresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // homeCallback is posted on this main-thread handler, and onDestroyView removes it from
        // this same handler.
        handler = Handler(Looper.getMainLooper())
        progressWheel = LoadProgressWheel(binding?.swipeRefresh, requireContext())
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // The scroll listener hides the active-order button; homeCallback shows it again timeoutMs
        // after scrolling settles.
        binding?.recyclerView?.addOnScrollListener(HomeFragmentObserveScrollViewClosure(this))
        binding?.toolbar?.root?.setOnClickListener(HomeClickListener(this, 2))
        binding?.toolbar?.root?.findViewById<View>(R.id.searchBar)?.setOnClickListener(HomeClickListener(this, 1))
        binding?.toolbar?.root?.findViewById<View>(R.id.chatButton)?.onClick(HomeFragmentInitClosure4(this))
        binding?.activeAction?.setOnClickListener(HomeClickListener(this, 3))
        refreshHome()
        // With INTENT_CALL_API the layout is fetched first, and this branch skips
        // setupRecyclerView and setupClickListeners. Otherwise the saved layout shows right away
        // and pull-to-refresh is wired.
        if (arguments?.getBoolean("INTENT_CALL_API", false) == true) {
            presenter.getHomeHttpRequest(requireActivity(), HomeFragmentGetHomeHttpRequestClosure(this))
        } else {
            setupRecyclerView()
            setupClickListeners()
        }
    }

    override fun onDestroyView() {
        // Removed before the view goes, so a pending homeCallback can't run against a destroyed
        // view.
        handler?.removeCallbacks(homeCallback)
        super.onDestroyView()
    }

    /** Reloads what the home page shows besides its layout. */
    fun refreshHome() {
        presenter.fetchAppInfo()
        presenter.fetchServiceStatus()
        presenter.fetchCityStatus()
        presenter.fetchSyneVikCredentials()
        loadActiveOrders(false)
        // Posted, so it runs on the UI thread after the recycler view setup above has finished.
        binding?.recyclerView?.post(HomeFragmentRunnable(this, 0))
    }

    /** The home layout is saved in the database by [com.app.foodmandu.feature.http.HomeCategoriesHttpService]. */
    fun setupRecyclerView() {
        binding?.recyclerView?.adapter = HomePageAdapter(this, HomeCategoryItems.getDisplayOrderList())
        binding?.loadingView?.post(HomeFragmentRunnable(this, 1))
    }

    fun setupClickListeners() {
        binding?.swipeRefresh?.setOnRefreshListener {
            presenter.getHomeHttpRequest(requireActivity(), HomeFragmentGetHomeHttpRequestClosure(this))
        }
    }

    /** Stops the pull-to-refresh spinner after the home layout failed to load. */
    fun stopRefreshing() {
        binding?.swipeRefresh?.isRefreshing = false
    }

    fun loadActiveOrders(showLoading: Boolean) {
        presenter.loadActiveOrders(showLoading)
    }

    fun openPreferredLocation(cityStatus: CityStatus?) {
        val intent = Intent(context, PreferredLocationActivity::class.java)
        // The screen gets no city status extra when none is known.
        if (cityStatus != null) intent.putExtra("INTENT_CITY_STATUS", cityStatus)
        // 1001 is the request code the screen's result comes back with.
        startActivityForResult(intent, 1001)
    }

    fun openCategory(categoryId: Long) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("targetView", "Category")
        // The category id travels as a string, for example 42L becomes "42".
        intent.putExtra("targetId", categoryId.toString())
        startActivity(intent)
    }

    /** Opens what a home item, "see more" or notice links to, as MainActivity opens a deep link. */
    fun handleLink(link: Link?, type: String?, id: Int?, source: String) {
        // Without a context there is nothing to start the activity from, so the link is dropped.
        if (link == null || context == null) return
        val inboxLink = InboxLink()
        // The link's own type wins unless it is null or empty. For example, type "" with a caller
        // type "vendor" gives "vendor".
        inboxLink.type = link.type?.takeIf { it.isNotEmpty() } ?: type
        inboxLink.action = link.action
        inboxLink.vendorId = link.vendor_id
        inboxLink.categoryId = link.category_id
        inboxLink.menuCategoryId = link.menuCategoryId
        inboxLink.menuId = link.menu_id
        inboxLink.orderId = link.orderId
        inboxLink.layoutName = link.layoutName
        inboxLink.keyword = link.keyword
        inboxLink.url = link.url
        // Links opened from the home page always reset the from-inbox flag.
        PrefUtils.setFromInbox(false)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("INTENT_DEEPLINK", inboxLink)
        startActivity(intent)
    }

    // The user's running orders: the active-order button shows while there is one
    override fun showActiveOrders(activeOrders: MutableList<ActiveOrdersItem>, showLoading: Boolean) {
        // An empty list hides both the button and the strip.
        binding?.activeAction?.visibility = if (activeOrders.isEmpty()) View.GONE else View.VISIBLE
        // the strip of running orders under the toolbar: an order opens its details
        val strip = binding?.root?.findViewById<RecyclerView>(R.id.activeOrdersList) ?: return
        strip.visibility = if (activeOrders.isEmpty()) View.GONE else View.VISIBLE
        strip.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets its own copy of the list, so later changes to the caller's list don't
        // reach it.
        strip.adapter = ActiveOrderListAdapter(ArrayList(activeOrders), object : OrderItemCallback {
            override fun invoke(orderId: Int?) {
                // Orders without an id open nothing. The cast throws if the host is not an
                // AppCompatActivity.
                if (orderId != null) Routes.openOrderHistoryDetail(requireActivity() as androidx.appcompat.app.AppCompatActivity, orderId.toString())
            }
        })
    }

    // The user is in another city than at the last check: moving to it opens the delivery-location screen
    override fun showCityChangeDialog(cityStatus: CityStatus) {
        // Results can arrive after the fragment is detached, and requireContext would then throw.
        // No dialog shows without a city change or without a message.
        if (!isAdded || !cityStatus.isCityChanged || cityStatus.message.isNullOrEmpty()) return
        val listener = HomeFragmentPopulateCityStatusClosure(this, cityStatus)
        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE)
            .setContentText(cityStatus.message)
            .setConfirmText(getString(R.string.yes))
            .setCancelText(getString(R.string.no))
            .showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onPosClicked() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onNegClicked() }
        dialog.show()
    }

    override fun showAppInfo(appInfo: AppInfo) {
        progressWheel?.hideProgress()
    }

    // The app info fetched for the home page: its notice shows once each time the main screen opens, its order-rating prompt too
    override fun onAppInfoFetched(response: AppInfoResponse) {
        progressWheel?.hideProgress()
        val notice = response.notice
        // A notice shows only when its text is non-empty and SHOW_NOTICE_DIALOG is on. The flag is
        // cleared before showing, so later fetches don't repeat it.
        if (notice != null && !notice.notice.isNullOrEmpty() && Prefs.getBoolean("SHOW_NOTICE_DIALOG", false)) {
            PrefUtils.setShowNoticeDialog(false)
            showNoticeDialog(Notice(notice.noticeId, notice.notice, notice.actionTitle, notice.imagePath, notice.okTitle, toLink(notice.link), notice.type, notice.title, notice.linkText))
        }
        // No flag guards this one: every fetch carrying an order rating shows the dialog. It is
        // built without a title or link text.
        response.orderRating?.let { showOrderRatingDialog(Notice(it.noticeId, it.notice, it.actionTitle, it.imagePath, it.okTitle, toLink(it.link), it.type)) }
        // the shake game, when App/Info turns it on, asks the signed-in user's pre-result (openShakeGame)
        if (ShakeGameConfig.get()?.show == true && Util.isLoggedIn()) presenter.fetchShakeGame()
    }

    private fun toLink(link: com.app.foodmandu.model.response.homePageLayout.Link?): Link? = link?.let {
        Link().apply {
            // Missing ids become -1 and missing strings become "", but url stays null. layoutId
            // takes precedence over layoutName.
            vendor_id = it.vendorId ?: -1; menu_id = it.menuId ?: -1; category_id = it.categoryId ?: -1
            layoutName = it.layoutId ?: it.layoutName ?: ""; type = it.type ?: ""; action = it.action ?: ""
            keyword = it.keyword ?: ""; url = it.url; menuCategoryId = it.menuCategoryId ?: -1; orderId = it.orderId ?: -1
        }
    }

    // A notice of the app info: its action follows the notice's link, its OK button closes it
    fun showNoticeDialog(notice: Notice) {
        // Results can arrive after the fragment is detached, and requireContext would then throw.
        if (!isAdded) return
        // The listener is chosen by whether the link has a non-empty type.
        val listener = if (notice.link?.type.isNullOrEmpty()) HomeFragmentOnNoticeFetchSuccessClosure(notice, this) else HomeFragmentOnNoticeFetchSuccessClosure2(notice, this)
        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE)
            .setTitleText(notice.title)
            .setContentText(notice.noticeString)
        // Two buttons show only when there is both a link and an action title. Otherwise a single
        // OK button shows, with no listener of ours.
        if (notice.link != null && !notice.actionTitle.isNullOrEmpty()) {
            dialog.setConfirmText(notice.actionTitle).setCancelText(notice.okTitle).showCancelButton(true)
            dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onClick() }
            dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCancelClick() }
        } else {
            dialog.setConfirmText(notice.okTitle)
        }
        dialog.show()
    }

    override fun onSyneVikCredentials(syneVikCredentials: SyneVikCredentials) {
        SynevikInitializerUtil.configureSyneVikChat(requireContext(), syneVikCredentials)
    }

    override fun updateServiceStatus(homeInfo: HomeInfo) {
    }

    // The pre-result of the shake game: its screen with the prize drawn, its code and rules; else why the user can't play
    override fun openShakeGame(shakeGamePreResult: ShakeGamePreResult) {
        // Results can arrive after the fragment is detached, and requireContext would then throw.
        if (!isAdded) return
        // When the game is not allowed, the server's message shows and no game screen opens.
        if (!shakeGamePreResult.allow) {
            showMessage(shakeGamePreResult.disallowMsg)
            return
        }
        val intent = Intent(requireContext(), OffersOnDeviceShakeActivity::class.java)
        intent.putExtra("INTENT_PRIZE", shakeGamePreResult.prize)
        intent.putExtra("INTENT_CODE", shakeGamePreResult.code)
        intent.putExtra("INTENT_RULES", shakeGamePreResult.rules)
        startActivity(intent)
    }

    // The server's prompt to rate a delivered order: rating follows the notice's link, cancelling tells the server
    fun showOrderRatingDialog(notice: Notice) {
        // Results can arrive after the fragment is detached, and requireContext would then throw.
        if (!isAdded) return
        val listener = HomeFragmentOnOrderRatingFetchSuccessClosure(notice, this)
        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE)
            .setTitleText(notice.title)
            .setContentText(notice.noticeString)
            .setConfirmText(notice.actionTitle)
            .setCancelText(notice.okTitle)
            .showCancelButton(true)
        dialog.setConfirmClickListener { it.dismissWithAnimation(); listener.onClick() }
        dialog.setCancelClickListener { it.dismissWithAnimation(); listener.onCancelClick() }
        dialog.show()
    }
}
