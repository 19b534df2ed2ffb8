package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.feature.shared.repository.UniversalSearchRepository

/**
 * Interactor for the universal search screen.
 * Holds the UniversalSearchRepository that the presenter's search requests use.
 */
class UniversalSearchInteractor {
    val repository: UniversalSearchRepository = UniversalSearchRepository()
}
