/*
 * Callback interface that reports a clicked suggestion by its position alone.
 */
package com.app.foodmandu.mvpArch.feature.shared.listeners

interface SuggestionClickedListener {
    fun onSuggestionClicked(position: Int)
}
