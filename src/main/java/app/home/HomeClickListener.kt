/*
 * Handles taps on several home-screen views, where caseId fixes the action. Case 0 refreshes
 * through the presenter, case 1 opens the search host, and case 2 opens the preferred-location
 * picker. Any other id reloads active orders.
 */
package app.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.app.foodmandu.R
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.feature.bottomNav.home.HomeFragment
import com.app.foodmandu.feature.bottomNav.home.HomePresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity
import com.app.foodmandu.util.Util

class HomeClickListener(private val fragment: HomeFragment, private val caseId:Int) : View.OnClickListener {
  override fun onClick(v: View?) {
    when(caseId){
      0 -> {
        // Without a connection the tap is ignored, and no message is shown.
        if (Util.checkInternetConnection(fragment.context)) {
          (fragment.presenter as HomePresenter).ifViewAttached(
              HomePresenterFlatMapAction(fragment.presenter, fragment.context, 0))
        }
      }
      1 ->  {
            BaseMvpActivity.sessionExpired = true
            // The result comes back to the fragment under request code 1002, and the next line
            // needs the fragment's context to be an Activity.
            fragment.startActivityForResult(Intent(fragment.context, HostActivity::class.java), 1002)
            (fragment.context as Activity).overridePendingTransition(R.anim.overlay_open_enter, R.anim.no_anim)

      }
      2 -> fragment.openPreferredLocation(null)
      else -> fragment.loadActiveOrders(true)

    }
  }
}
