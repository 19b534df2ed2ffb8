/*
 * Creates one MoreRepository along with the interactor and exposes it to callers, such as
 * MoreViewModel.
 */
package com.app.foodmandu.mvpArch.feature.more

import com.app.foodmandu.mvpArch.feature.repository.MoreRepository

class MoreInteractor {
    val repository: MoreRepository = MoreRepository()
}
