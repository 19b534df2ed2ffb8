/*
 * Handles a click on the searchtype_vendor tab. It does nothing if that view is already selected;
 * otherwise it calls HostActivity.updateSuggestions with true.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.widget.LinearLayout

import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnClickListener

class HostActivityInitRadioVendorItemClosure2(val activity: HostActivity):OnClickListener {
    override fun onClicked() {
        if (activity.findViewById<LinearLayout>(R.id.searchtype_vendor)!!.isSelected) {
            return
        }
        HostActivity.updateSuggestions(activity, true)
    }

}
