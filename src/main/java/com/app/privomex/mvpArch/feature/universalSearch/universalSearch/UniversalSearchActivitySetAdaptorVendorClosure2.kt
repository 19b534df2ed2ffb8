package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.EmptyListener

/** Toggles the empty state when the vendor list becomes empty or not */
class UniversalSearchActivitySetAdaptorVendorClosure2(private val activity: UniversalSearchActivity)
    : EmptyListener {

    override fun onEmpty() = activity.updateEmptyState(true)
    override fun onNotEmpty() = activity.updateEmptyState(false)
}
