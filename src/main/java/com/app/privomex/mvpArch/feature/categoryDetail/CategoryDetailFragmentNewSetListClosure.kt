/*
 * A callback for the home categories request. Both success and error dismiss the progress
 * indicator, then collect vendor ids and set up the vendor slider, so the slider is built either
 * way. Error also shows a dialog with the message.
 */
package com.app.foodmandu.mvpArch.feature.categoryDetail

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.util.Util

class CategoryDetailFragmentNewSetListClosure(private val mFragment: CategoryDetailFragmentNew) :
    HomeCategoriesHttpService.HomeCategoriesListener {


    override fun onSuccess() {
        Util.dismissProgress()
        mFragment.collectVendorIds()
        mFragment.setupVendorSlider()
    }

    override fun onError(message: String) {
        Util.dismissProgress()
        Util.showErrorDialog(mFragment.context, message)
        mFragment.collectVendorIds()
        mFragment.setupVendorSlider()
    }
}
