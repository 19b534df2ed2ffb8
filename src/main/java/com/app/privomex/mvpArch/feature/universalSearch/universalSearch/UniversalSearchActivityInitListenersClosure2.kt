/*
 * On click, only calls toggleFilterHighlight on the activity, with the same effect as the first
 * filter listener.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import com.app.foodmandu.model.listener.OnClickListener

class UniversalSearchActivityInitListenersClosure2(val activity: UniversalSearchActivity) : OnClickListener {
    override fun onClicked() {
        activity.toggleFilterHighlight()
    }
}
