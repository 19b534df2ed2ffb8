/*
 * Routes a callback result to MainActivityView by mode: 0 shows a Throwable's localized message,
 * passing null on when p1 is null; 1 shows a NotificationResponse; 3 shows a StoreConfig; modes
 * outside 0 to 3 show an error. Modes 3 and the default then call showProgress.
 */
package app.main

import com.app.foodmandu.feature.bottomNav.MainActivityView
import com.app.foodmandu.model.NotificationResponse
import com.app.foodmandu.model.StoreConfig

class MainViewFunction(
    val view: MainActivityView,
    val mode: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                view.showMessage((p1 as Throwable?)?.localizedMessage)
            }
            1 -> {
                view.showNotifications(p1 as NotificationResponse)
            }
            2 -> {
                (p1 as Throwable).localizedMessage
            }
            3 -> {
                val config: StoreConfig = p1 as StoreConfig
                view.showStoreConfig(config)
                view.showProgress()
            }
            else -> {
                view.showError()
                view.showProgress()
            }
        }
    }
}
