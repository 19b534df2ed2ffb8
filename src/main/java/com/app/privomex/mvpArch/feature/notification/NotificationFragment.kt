/*
 * Shows the notification inbox as four pages in a ViewPager2 with a tab strip. When the view is
 * created it asks the presenter for page 1 with 20 items. showNotifications or showError then
 * builds the pager, so the tabs exist only after that call returns. Tab order is the same in
 * tabTitles, the icon arrays, notificationCounts and the pages list: all, general, orders, offers.
 * handleInboxLink sets the "from inbox" preference and then starts MainActivity with the link as
 * an extra.
 */
package com.app.foodmandu.mvpArch.feature.notification

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.delivery.MultiCallback
import com.app.foodmandu.R
import com.app.foodmandu.databinding.FragmentNotificationBinding
import com.app.foodmandu.databinding.LayoutCustomNotificationTabViewBinding
import com.app.foodmandu.feature.bottomNav.MainActivity
import com.app.foodmandu.model.InboxLink
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.mvpArch.feature.base.MasterFragmentNew
import com.app.foodmandu.mvpArch.feature.notification.allNotification.AllNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.generalNotification.GeneralNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.offersNotification.OffersNotificationFragment
import com.app.foodmandu.mvpArch.feature.notification.orderNotification.OrderNotificationFragment
import com.app.foodmandu.util.prefs.PrefUtils
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The Notification tab: the inbox in four pages (All, General, Orders, Offers), each a list
 * fragment of its own; a tapped item's link is routed by [MainActivity] as a deep link.
 */
class NotificationFragment : MasterFragmentNew<NotificationView, NotificationPresenter>(), NotificationView {

    /**
     * Set in onCreateView; initViewPagerAdapter returns early while it is still null.
     */
    var binding: FragmentNotificationBinding? = null
    var tabViewBinding: LayoutCustomNotificationTabViewBinding? = null

    /**
     * Each page fragment is made once per instance, and createFragment hands back these same
     * objects. That is why pages.indexOf(f) in the lifecycle callback can find them.
     */
    val allNotificationFragment = AllNotificationFragment()
    val generalNotificationFragment = GeneralNotificationFragment()
    val orderNotificationFragment = OrderNotificationFragment()
    val offerNotificationFragment = OffersNotificationFragment()

    val tabTitles = arrayOf("All", "General", "Orders", "Offers")
    val tabIcons = intArrayOf(R.drawable.ic_svg_notification_inactive, R.drawable.ic_svg_notification_inactive, R.drawable.ic_svg_notification_inactive, R.drawable.ic_nav_offers_inactive)
    val tabIconsActive = intArrayOf(R.drawable.ic_svg_notification, R.drawable.ic_svg_notification, R.drawable.ic_svg_notification, R.drawable.ic_nav_offers_active)
    /**
     * This is the same array object as tabIcons, not a copy, so a write to either one shows in
     * both.
     */
    val tabIconsInactive = tabIcons
    /**
     * Null until the first inbox answer. An error builds the tabs without setting it, so it stays
     * as it was.
     */
    var notificationCounts: Array<Int?>? = null

    /**
     * Filled in onViewCreated: primaryColor holds R.color.textHintLight and secondaryColor holds
     * R.color.primaryColor.
     */
    var primaryColor: Int? = null
    var secondaryColor: Int? = null
    /**
     * Filled in onViewCreated: raleway_bold is the active font and lato_regular the inactive one.
     */
    var activeFontFamily: Typeface? = null
    var inActiveFontFamily: Typeface? = null

    override fun createPresenter(): NotificationPresenter = NotificationPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        primaryColor = ContextCompat.getColor(requireContext(), R.color.textHintLight)
        secondaryColor = ContextCompat.getColor(requireContext(), R.color.primaryColor)
        activeFontFamily = ResourcesCompat.getFont(requireContext(), R.font.raleway_bold)
        inActiveFontFamily = ResourcesCompat.getFont(requireContext(), R.font.lato_regular)
        binding?.toolbar?.textView?.text = getString(R.string.notification)
        // the inbox's first page gives each tab its count; the tabs are built once it has come
        presenter?.getNotifications(1, 20)
    }

    /**
     * Called once the first inbox page answers, whether it succeeds or fails. The steps run in
     * this order: set the adapter, register the view-created hook, attach the mediator, then add
     * the tab listener. Because the listener is added after attach, the first tab's load comes
     * from the view-created hook.
     */
    fun initViewPagerAdapter() {
        val pages = listOf<Fragment>(allNotificationFragment, generalNotificationFragment, orderNotificationFragment, offerNotificationFragment)
        // This local copy is non-null from here on, and the closures below capture it rather than
        // the field.
        val binding = binding ?: return
        // The adapter hands out the prebuilt fragments. Position 3, for example, always returns
        // offerNotificationFragment.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        val onTab = NotificationFragmentInitViewPagerAdapterClosure(this)
        // a page loads its list once its view is made, the first time its tab is shown; later on each selection of its tab
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Only the page at the pager's current item fires a load here. A neighbour page
                // whose view is made while it is still offscreen, such as index 1 while index 0 is
                // shown, does not.
                if (pages.indexOf(f) == binding.viewPager.currentItem) binding.tabLayout.getTabAt(binding.viewPager.currentItem)?.let { onTab.onTabSelected(it) }
            }
        }, false)
        // attach() needs the pager's adapter to be set already, so this line must come after the
        // adapter assignment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, MultiCallback(this, 0)).attach()
        binding.tabLayout.addOnTabSelectedListener(onTab)
    }

    /** Opens what an inbox item links to, the way MainActivity opens a deep link. */
    fun handleInboxLink(context: Context?, link: InboxLink?, layout: String, title: String?, id: Int?) {
        // With a null context or link nothing happens, and the inbox flag is left unchanged.
        if (context == null || link == null) return
        // The flag is stored before startActivity, so it is already set when MainActivity starts.
        PrefUtils.setFromInbox(true)
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("INTENT_DEEPLINK", link)
        context.startActivity(intent)
    }

    override fun showNotifications(notificationResponse: NotificationResponse?) {
        val counts = notificationResponse?.notificationCount
        // The order here must match tabTitles and pages. A null response or a missing count object
        // makes all four entries null.
        notificationCounts = arrayOf(counts?.all, counts?.general, counts?.order, counts?.offer)
        initViewPagerAdapter()
    }

    /**
     * The pager is still built after an error, so the tabs appear with whatever counts were stored
     * before.
     */
    override fun showError(pageNumber: Int, message: String?) {
        message?.let { showMessage(it) }
        initViewPagerAdapter()
    }
}
