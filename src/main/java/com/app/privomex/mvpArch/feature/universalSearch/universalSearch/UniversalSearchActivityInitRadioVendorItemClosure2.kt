/*
 * Switches to the restaurant tab with host search mode 1. It writes the query back with the cursor
 * at its end. In vendorItemMode it resets results for that text; otherwise it shows the toolbar,
 * hides the trending list and sets list visibility to false. Tab, empty-state and view states are
 * refreshed last.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.text.Editable
import android.view.View
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity

class UniversalSearchActivityInitRadioVendorItemClosure2(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        // These two writes come before the selected-tab check, so they still happen on a repeat
        // tap.
        activity.hostLaunched = false
        HostActivity.searchMode = 1
        if (activity.restaurantTab!!.isSelected) {
            return
        }
        activity.emptyMessageText!!.visibility = View.GONE
        var s: Editable? = null
        activity.searchQuery = activity.binding?.toolbarBinding?.clearableEditText?.text.toString()
        if (activity.binding != null) {
            activity.binding!!.toolbarBinding.clearableEditText.setText(activity.searchQuery)
        }
        if (activity.binding != null) {
            activity.binding!!.toolbarBinding.clearableEditText.setSelection(activity.searchQuery.length)
        }

        // Only vendorItemMode fetches fresh results; the other branch just changes which views are
        // visible.
        if (activity.vendorItemMode) {
            if (activity.binding != null) {
                s = activity.binding!!.toolbarBinding.clearableEditText.text
            }
            activity.resetSearchResult(-1, s.toString(), false)
        } else {
            activity.trendingRecycler!!.visibility = View.GONE
            activity.toolbarContainer!!.visibility = View.VISIBLE
            activity.setListVisibility(false)
        }
        activity.selectTab(false)
        activity.refreshEmptyState()
        activity.updateViewStates()
    }
}
