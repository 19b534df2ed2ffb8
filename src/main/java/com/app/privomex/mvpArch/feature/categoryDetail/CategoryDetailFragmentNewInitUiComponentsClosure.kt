/*
 * A click listener that reloads the fragment's vendors and then closes its sort tools, in that
 * order.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import com.app.foodmandu.model.listener.OnClickListener

class CategoryDetailFragmentNewInitUiComponentsClosure(private val mFragment: CategoryDetailFragmentNew) : OnClickListener {

    override fun onClicked() {
        mFragment.loadVendors()
        mFragment.closeSortTools()
    }
}
