package com.app.privomex.mvpArch.feature.shared.listeners

interface SuggestionClickedListener {
    fun onSuggestionClicked(position: Int)
}
