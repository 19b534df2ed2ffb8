/*
 * Tab-selection listener that restyles a notification tab's custom view and reloads the first page
 * of the matching child list. Selection switches the tab to the fragment's secondary colour,
 * active font and active icon, and hides its badge views. Unselection restores the primary colour,
 * inactive font and normal icon. Reselection does nothing, so tapping the current tab never
 * triggers a reload.
 */
package com.app.foodmandu.mvpArch.feature.notification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailViewAction2
import com.app.foodmandu.util.extensions.gone
import com.google.android.material.tabs.TabLayout

class NotificationFragmentInitViewPagerAdapterClosure(val fragment: NotificationFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Which list reloads depends on the view pager's current item, not on tab.position. A null
     * binding or view pager matches no branch, so only the styling is applied.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView: View? = tab.customView
        val txtTabName: TextView? = customView?.findViewById(R.id.txtTabName)
        val imgTabIcon: ImageView? = customView?.findViewById(R.id.imgTabIcon)
        customView?.findViewById<TextView>(R.id.countBadgeText).gone()
        customView?.findViewById<ImageView>(R.id.countBadgeIcon).gone()
        if (txtTabName != null) {
            // A null secondaryColor leaves the text colour unchanged, while the typeface is still
            // set.
            fragment.secondaryColor?.let { txtTabName.setTextColor(it) }
            txtTabName.typeface = fragment.activeFontFamily
        }
        if (imgTabIcon != null) {
            // tab.position indexes tabIconsActive directly, so every tab needs an entry in that
            // array.
            imgTabIcon.setImageResource(fragment.tabIconsActive[tab.position])
        }
        // Reload the first page of the list shown on the newly selected tab
        when (fragment.binding?.viewPager?.getCurrentItem()) {
            // Each branch resets its fragment's page counter to 1 and passes the presenter, page
            // 1, the fragment's pageSize, true and a fixed code that differs per list. The request
            // only runs if the presenter has a view attached.
            0 -> {
                fragment.allNotificationFragment.hideProgress()
                fragment.allNotificationFragment.currentPage = 1
                fragment.allNotificationFragment.presenter?.let { it.ifViewAttached(StoreDetailViewAction2(it, 1, fragment.allNotificationFragment.pageSize, true, 2)) }
            }
            1 -> {
                fragment.generalNotificationFragment.hideProgress()
                fragment.generalNotificationFragment.currentPage = 1
                fragment.generalNotificationFragment.presenter?.let { it.ifViewAttached(StoreDetailViewAction2(it, 1, fragment.generalNotificationFragment.pageSize, true, 3)) }
            }
            2 -> {
                fragment.orderNotificationFragment.hideProgress()
                fragment.orderNotificationFragment.page = 1
                fragment.orderNotificationFragment.presenter?.let { it.ifViewAttached(StoreDetailViewAction2(it, 1, fragment.orderNotificationFragment.pageSize, true, 5)) }
            }
            3 -> {
                fragment.offerNotificationFragment.hideProgress()
                fragment.offerNotificationFragment.page = 1
                fragment.offerNotificationFragment.presenter?.let { it.ifViewAttached(StoreDetailViewAction2(it, 1, fragment.offerNotificationFragment.pageSize, true, 4)) }
            }
        }
    }

    /**
     * Mirrors the styling in onTabSelected, using primaryColor, inActiveFontFamily and tabIcons at
     * the same position.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        val customView: View? = tab.customView
        val txtTabName: TextView? = customView?.findViewById(R.id.txtTabName)
        val imgTabIcon: ImageView? = customView?.findViewById(R.id.imgTabIcon)
        if (txtTabName != null) {
            fragment.primaryColor?.let { txtTabName.setTextColor(it) }
            txtTabName.typeface = fragment.inActiveFontFamily
        }
        if (imgTabIcon != null) {
            imgTabIcon.setImageResource(fragment.tabIcons[tab.position])
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}

}
