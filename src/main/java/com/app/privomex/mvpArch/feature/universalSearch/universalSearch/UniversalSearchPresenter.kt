package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.feature.bottomNav.home.HomeInteractor
import com.app.foodmandu.feature.shared.base.BasePresenter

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
