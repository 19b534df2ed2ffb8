/*
 * Starts a presenter request with the String argument, chosen by mode: 0 fetches app info through
 * homeInteractor, and any other mode fetches notifications through notificationInteractor. Both
 * pass the presenter's disposables, so null disposables throw NullPointerException, and a
 * non-String argument throws ClassCastException.
 */
package app.main

import com.app.foodmandu.feature.bottomNav.MainActivityPresenter

class MainPresenterFunction(
    val presenter: MainActivityPresenter,
    val mode: Int,
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                presenter.homeInteractor.fetchAppInfo(p1 as String, presenter.disposables!!)
            }
            else -> {
                // first page of 20 notifications of every type
                presenter.notificationInteractor.fetchNotifications(
                    "20",
                    1,
                    0,
                    p1 as String,
                    presenter.disposables!!
                )
            }
        }
    }
}
