/*
 * Acts only on the keyboard's search action: it calls HostActivity.updateSuggestions with false
 * and returns true to consume it. Other actions return false.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.host

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class HostActivityOnCreateClosure(val activity:HostActivity) :TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId== EditorInfo.IME_ACTION_SEARCH){
            HostActivity.updateSuggestions(activity, false)
            return true
        }
        return false
    }

}
