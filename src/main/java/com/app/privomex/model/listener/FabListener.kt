package com.app.foodmandu.model.listener

/**
 * Interface that should be invoked on fab item click in Fragment
 */
interface FabListener {

    fun onShowFab()
    fun onHideFab()
    fun setFabGridListIcon(icon: String?)

}
