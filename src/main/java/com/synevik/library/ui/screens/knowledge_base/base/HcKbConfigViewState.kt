package com.synevik.library.ui.screens.knowledge_base.base

/** Loading state of the knowledge base settings. */
sealed class HcKbConfigViewState {
    data object Loading : HcKbConfigViewState()
    class Loaded : HcKbConfigViewState()
    data object LocaleChanged : HcKbConfigViewState()
    class Error(val exception: Exception) : HcKbConfigViewState()
}
