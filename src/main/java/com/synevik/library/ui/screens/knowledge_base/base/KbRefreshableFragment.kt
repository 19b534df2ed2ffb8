/*
 * Marks a fragment whose content can be reloaded on demand by calling refresh().
 */
package com.synevik.library.ui.screens.knowledge_base.base

interface KbRefreshableFragment {
    fun refresh()
}
