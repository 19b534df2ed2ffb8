/*
 * Callbacks through which a knowledge base fragment reports selections, progress, codes and denied
 * access. Every method defaults to doing nothing, so an implementer overrides only the ones it
 * needs.
 */
package com.synevik.library.ui.screens.knowledge_base.base

interface KbFragmentListener {
    fun onItemSelected(actionId: Int, url: String?, title: String?) = Unit

    fun onProgressChanged(progress: Float) = Unit

    fun onCodeSelected(code: String) = Unit

    fun onAccessDenied(reason: Int) = Unit
}
