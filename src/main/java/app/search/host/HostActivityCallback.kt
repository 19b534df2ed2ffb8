/*
 * Passes one callback result to HostActivityView, with kind choosing the calls: 0 shows an error
 * message, 1 and 2 update the screen and then call showProgress, and 3 lists vendors.
 */
package app.search.host

import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivityView

class HostActivityCallback(@JvmField val view: HostActivityView, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                view.showMessage((p1 as Throwable?)?.localizedMessage)
            }

            1 -> {
                view.showStoreConfig(p1 as StoreConfig)
                view.showProgress()
            }

            2 -> {
                view.setupBottomNavigation()
                view.showProgress()
            }

            3 -> {
                view.showVendorList(p1 as List<Any>)
            }

            else -> {
                // Any other kind shows no results and prints the stack trace.
                view.showNoResults()
                (p1 as Throwable).printStackTrace()
            }
        }
    }
}
