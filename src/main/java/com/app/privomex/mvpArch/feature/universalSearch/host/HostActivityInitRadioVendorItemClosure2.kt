package com.app.privomex.mvpArch.feature.universalSearch.host

import android.widget.LinearLayout

import com.app.privomex.R
import com.app.privomex.model.listener.OnClickListener

class HostActivityInitRadioVendorItemClosure2(val activity: HostActivity):OnClickListener {
    override fun onClicked() {
        if (activity.findViewById<LinearLayout>(R.id.searchtype_vendor).isSelected) {
            return
        }
        HostActivity.updateSuggestions(activity, true)
    }

}
