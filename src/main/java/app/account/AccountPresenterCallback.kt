/*
 * Acts as a two-mode callback over an AccountPresenter, with the mode fixed by the public
 * constructor used: the one taking a log-out closure sets 0, the presenter-only one sets 1. Mode 0
 * expects a Throwable, calls showProgress on the presenter's AccountView and returns Unit. Mode 1
 * expects a String and returns whatever fetchHomePageLayout returns for it.
 */
package app.account

import com.app.foodmandu.mvpArch.feature.account.AccountPresenter
import com.app.foodmandu.mvpArch.feature.account.AccountView
import com.app.foodmandu.mvpArch.feature.account.AccountFragmentLogOutActionClosure1x2

class AccountPresenterCallback private constructor(
    val mode: Int,
    val presenter: AccountPresenter
) :
    Function1<Any?, Any?> {
    constructor(logOutCallback: AccountFragmentLogOutActionClosure1x2, presenter: AccountPresenter) : this(
        0,
        presenter
    )

    constructor(presenter: AccountPresenter) : this(1, presenter)

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            0 -> {
                (value as Throwable).localizedMessage
                ((presenter.view as AccountView)).showProgress()
                // Unit is returned so a caller using this as a consumer gets a value without
                // needing one.
                Unit
            }

            else -> {
                (value as String).let {
                    // A value that is not a String throws ClassCastException.
                    // ActionDispatcher.apply casts this return value to SingleSource.
                    presenter.mainActivityInteractor.homePageLayoutRepository.fetchHomePageLayout(it, presenter.disposables)
                }
            }
        }
    }
}
