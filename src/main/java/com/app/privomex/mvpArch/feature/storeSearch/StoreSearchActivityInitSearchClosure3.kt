/*
 * Editor action listener that starts a new search from page one when the keyboard's search action
 * fires.
 */
package com.app.foodmandu.mvpArch.feature.storeSearch

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.app.foodmandu.util.extensions.hideKeyboard

public class StoreSearchActivityInitSearchClosure3(private val activity: StoreSearchActivity) : TextView.OnEditorActionListener {
    /**
     * Returns true only for IME_ACTION_SEARCH, which consumes the event; any other action returns
     * false and leaves default handling in place.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.hideKeyboard()
            activity.loadingMore = false
            activity.pageNumber = 1;
            activity.searchProducts(activity.binding?.etSearch?.text.toString())
            return true
        }
        return false
    }
}
