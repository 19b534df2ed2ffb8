/*
 * On click, tells the activity to toggle its filter highlight and does nothing else.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.OnClickListener

class UniversalSearchActivityInitListenersClosure(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.toggleFilterHighlight()
    }
}
