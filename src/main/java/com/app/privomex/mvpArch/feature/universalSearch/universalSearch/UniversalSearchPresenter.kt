package com.app.privomex.mvpArch.feature.universalSearch.universalSearch

import com.app.privomex.feature.bottomNav.home.HomeInteractor
import com.app.privomex.feature.shared.base.BasePresenter

/**
 * Presenter for the universal search screen.
 */
class UniversalSearchPresenter : BasePresenter<UniversalSearchView>() {

    /** HomeInteractor shared with the home screen. */
    val homeInteractor = HomeInteractor()

    /**
     * Interactor wrapping the universal-search repository.
     */
    val searchInteractor = UniversalSearchInteractor()
}
