/*
 * Updates HomeFragment after the home-categories request: success builds the list and click
 * handlers, then hides both progress indicators; error hides them, shows the message in a dialog
 * and stops refreshing.
 */
package com.app.foodmandu.feature.bottomNav.home

import com.app.foodmandu.feature.http.HomeCategoriesHttpService
import com.app.foodmandu.util.Util

class HomeFragmentGetHomeHttpRequestClosure(private val homeFragment: HomeFragment) :
    HomeCategoriesHttpService.HomeCategoriesListener {
    override fun onSuccess() {
        homeFragment.setupRecyclerView()
        homeFragment.setupClickListeners()
        homeFragment.progressWheel?.hideProgress()
        Util.dismissProgress()
    }

    override fun onError(errorMessage: String) {
        Util.dismissProgress()
        Util.showErrorDialog(homeFragment.getContext(), errorMessage)
        homeFragment.progressWheel?.hideProgress()
        homeFragment.stopRefreshing()
    }
}
