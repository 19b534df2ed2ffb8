/*
 * Holds one DormeNixRepository, created when the interactor is constructed and exposed as
 * repository.
 */
package com.app.foodmandu.mvpArch.feature.dormeNix

import com.app.foodmandu.mvpArch.feature.repository.DormeNixRepository

class DormeNixInteractor {
    val repository: DormeNixRepository = DormeNixRepository()
}
