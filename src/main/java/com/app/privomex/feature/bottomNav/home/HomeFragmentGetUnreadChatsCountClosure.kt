/*
 * Shows the home toolbar's unread badge only when the unread chat count request succeeds with a
 * positive count; an error hides it.
 */
package com.app.foodmandu.feature.bottomNav.home

import android.view.View

import com.synevik.library.core.Callback

class HomeFragmentGetUnreadChatsCountClosure(private val homeFragment: HomeFragment) :
    Callback<Int>() {
    override fun onSuccess(unreadChatsCount: Int?) {
        super.onSuccess(unreadChatsCount)
        // A null count is treated as 0, so null, 0 or a negative count leaves the badge gone.
        homeFragment.binding?.toolbar?.unreadBadge?.visibility = if ((unreadChatsCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun onError(errorMessage: String) {
        super.onError(errorMessage)
        homeFragment.binding?.toolbar?.unreadBadge?.visibility = View.GONE
    }
}
