/*
 * Switches the search screen to the vendor tab with host search mode 0. It resets results for the
 * field's current text and writes that text back with the cursor at its end. It then shows the
 * vendor list and toolbar in place of the trending list, and refreshes tab, list, empty-state and
 * view states.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import android.text.Editable
import android.view.View
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity

class UniversalSearchActivityInitRadioVendorItemClosure(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        // Tapping the tab that is already selected returns before any state or view changes.
        if (activity.vendorTab!!.isSelected) {
            return
        }

        HostActivity.searchMode = 0

        activity.emptyMessageText!!.visibility = View.GONE
        var s: Editable? = null
        activity.searchQuery = activity.binding?.toolbarBinding?.clearableEditText?.text.toString()
        activity.resetSearchResult(-1, activity.binding?.toolbarBinding?.clearableEditText?.text.toString(), true)

        if (activity.binding != null) {
            activity.binding!!.toolbarBinding.clearableEditText.setText(activity.searchQuery)
        }
        if (activity.binding != null) {
            // The cursor goes to the end of the query, so for a five-letter query it lands at
            // index 5.
            activity.binding!!.toolbarBinding.clearableEditText.setSelection(activity.searchQuery.length)
        }
        if (activity.binding != null) {
            s = activity.binding!!.toolbarBinding.clearableEditText.text
        }
        activity.hostLaunched = s.toString().isEmpty()
        activity.vendorRecycler!!.visibility = View.VISIBLE
        activity.trendingRecycler!!.visibility = View.GONE
        activity.toolbarContainer!!.visibility = View.VISIBLE

        activity.selectTab(true)
        activity.setListVisibility(true)
        activity.refreshEmptyState()
        activity.updateViewStates()
    }
}
