/*
 * Adapts one stored target to RxJava's Function and Consumer and to TabLayoutMediator's tab setup.
 * The type code picks which target class is assumed and which path runs. apply returns the
 * target's result as a SingleSource, so it can feed operators such as flatMap. accept passes the
 * value on for its side effects, and onConfigureTab treats the target as a NotificationFragment
 * and builds each tab's custom view. A type code that does not match the target's real class
 * throws ClassCastException when called.
 */
package app.delivery

import app.functions.ErrorCallback
import app.callbacks.AppInfoHandler
import app.listeners.ViewUpdateAction
import com.app.foodmandu.R
import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.app.foodmandu.mvpArch.feature.notification.NotificationFragment
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import com.app.foodmandu.databinding.LayoutCustomNotificationTabViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.view.LayoutInflater
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class MultiCallback(
    private val target: Any,
    private val type: Int
) : Function<Any, Any>, Consumer<Any>,
    TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Only codes 0, 6, 9, 12, 18 and 24 are listed. Every other code, including those used with
     * accept, casts the target to ActionDispatcher.
     */
    override fun apply(t: Any) = when (type) {
        0 -> (target as ManageAddressQuery).invoke(t) as SingleSource<*>
        6 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        9 -> (target as DispatchFunction).invoke(t) as SingleSource<*>
        12 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        18 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        24 -> (target as AppInfoHandler).invoke(t) as SingleSource<*>
        else -> (target as ActionDispatcher).invoke(t) as SingleSource<*>
    }

    /**
     * Codes not listed, such as 0, fall through to ErrorCallback, so a target of another class
     * fails the cast.
     */
    override fun accept(t: Any) {
        when (type) {
            1 -> (target as ManageAddressCallback).invoke(t)
            7 -> (target as ActionDispatcher).invoke(t)
            8 -> (target as DispatchFunction).invoke(t)
            10 -> (target as AppInfoHandler).invoke(t)
            11 -> (target as ActionDispatcher).invoke(t)
            13 -> (target as ViewUpdateAction).invoke(t)
            14 -> (target as DispatchFunction).invoke(t)
            16 -> (target as AppInfoHandler).invoke(t)
            17 -> (target as ActionDispatcher).invoke(t)
            19 -> (target as ViewUpdateAction).invoke(t)
            20 -> (target as DispatchFunction).invoke(t)
            22 -> (target as AppInfoHandler).invoke(t)
            23 -> (target as ActionDispatcher).invoke(t)
            25 -> (target as ViewUpdateAction).invoke(t)
            26 -> (target as DispatchFunction).invoke(t)
            28 -> (target as AppInfoHandler).invoke(t)
            else -> (target as ErrorCallback).invoke(t)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as NotificationFragment).apply {
            val context = this.context
            val counts = notificationCounts
            val binding = LayoutCustomNotificationTabViewBinding.inflate(LayoutInflater.from(context))
            // The binding is stored on the fragment, and each call replaces the previous one. The
            // later tabViewBinding reads therefore refer to the view just inflated for this
            // position.
            tabViewBinding = binding
            binding.tabTitle.text = tabTitles[position]
            // The badge is hidden when there are no counts, no entry for this position, or a count
            // of zero.
            if (counts == null || counts[position] == null || counts[position] == 0) {
                tabViewBinding?.badgeCount?.visibility = android.view.View.GONE
                tabViewBinding?.badgeIcon?.visibility = android.view.View.GONE
            } else {
                tabViewBinding?.badgeCount?.visibility = android.view.View.VISIBLE
                tabViewBinding?.badgeIcon?.visibility = android.view.View.VISIBLE
                // A count of three or more digits, such as 150, shows the R.string.things text
                // instead, while 42 shows as 42.
                tabViewBinding?.badgeCount?.text = if (counts[position].toString().length >= 3) getString(R.string.things) else counts[position].toString()
                tabViewBinding?.badgeIcon?.setImageResource(tabIconsInactive[position])
            }

            // Only position 0 gets tabIconsActive, secondaryColor and activeFontFamily. The other
            // tabs get tabIcons, primaryColor and inActiveFontFamily, and each color is applied
            // only when it is non-null.
            if (position == 0) {
                tabViewBinding?.tabIcon?.setImageResource(tabIconsActive[position])
                secondaryColor?.let { tabViewBinding?.tabTitle?.setTextColor(it.toInt()) }
                tabViewBinding?.tabTitle?.typeface = activeFontFamily
            } else {
                tabViewBinding?.tabIcon?.setImageResource(tabIcons[position])
                primaryColor?.let { tabViewBinding?.tabTitle?.setTextColor(it.toInt()) }
                tabViewBinding?.tabTitle?.typeface = inActiveFontFamily
            }

            // The inflated root becomes the tab's view, replacing the default tab layout.
            tab.customView = tabViewBinding?.root
        }
    }
}
