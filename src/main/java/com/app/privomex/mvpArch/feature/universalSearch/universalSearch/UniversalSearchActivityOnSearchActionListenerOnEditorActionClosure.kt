/*
 * A timer task that trims the field's text at both ends, dropping every character at or below
 * space, and fetches results for it with true, plus whether the trimmed text is empty.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch

import java.util.TimerTask

class UniversalSearchActivityOnSearchActionListenerOnEditorActionClosure(val activity: UniversalSearchActivity) : TimerTask() {
    override fun run() {
        val text = activity.binding?.toolbarBinding?.clearableEditText?.text.toString().trim { it <= ' ' }
        activity.fetchSearchResults(text, true, text.length == 0)
    }
}
