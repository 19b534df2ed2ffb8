/*
 * Handles a click on the searchtype_dish tab. If that view is already selected, the click is
 * ignored. Otherwise it marks the tab selected, toggles the shared static searchMode, resets the
 * hint and reloads the suggestion fragment's cached data.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.widget.LinearLayout

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener

class HostActivityInitRadioVendorItemClosure(val activity: HostActivity) : OnClickListener {
    override fun onClicked() {
        //to make it not clickable when already selected
        if (activity.findViewById<LinearLayout>(R.id.searchtype_dish)!!.isSelected) {
            return
        }
        activity.setTabSelected(true)
        // The mode flips from 1 to 0, and from 0 or any other value to 1.
        if (HostActivity.searchMode == 1) {
            HostActivity.searchMode = 0
        } else {
            HostActivity.searchMode = 1
        }
        if (!HostActivity.searchKeyword.equals(
                HostActivity.searchKeyword,
                ignoreCase = true
            )
        ) {
            HostActivity.searchKeyword = HostActivity.searchKeyword
        }

        activity.binding?.searchBar?.searchField?.setHint(activity.getString(R.string.activity_search_hint))

        // The cached data loads with true only when the user has typed and the field is now empty.
        if (activity.userTyped && activity.binding?.searchBar?.searchField?.getText().toString().length == 0) {
            activity.suggestionFragment?.loadCachedData(activity.userTyped)
        } else
            activity.suggestionFragment?.loadCachedData(false)
    }
}
