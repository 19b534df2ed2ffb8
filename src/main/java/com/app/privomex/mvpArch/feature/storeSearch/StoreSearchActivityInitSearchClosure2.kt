/*
 * Click listener that hides the soft keyboard and then finishes the activity, closing the search
 * screen.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.extensions.hideKeyboard

public class StoreSearchActivityInitSearchClosure2(private val activity: StoreSearchActivity)  : OnClickListener {
    override fun onClicked() {
        activity.hideKeyboard()
        activity.finish()
    }
}
