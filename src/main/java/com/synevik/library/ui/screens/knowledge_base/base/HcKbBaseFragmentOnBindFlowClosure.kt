/*
 * Handles each configuration view state for the knowledge-base fragment by toggling its
 * placeholder, reloading content and refreshing child screens. A Loaded state builds the first
 * screen from the fragment arguments: it sets up the toolbar, may install the categories list,
 * then opens an article by id or watches an article URL, and finally reloads content. An Error
 * state maps password and access exceptions to access-denied codes 0 and 1 and shows a placeholder
 * error for anything else.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesFragment
import com.synevik.library.utils.constants.isValidId
import com.synevik.library.utils.extensions.AccessRestrictionException
import com.synevik.library.utils.extensions.PasswordRequiredException
import com.synevik.library.utils.extensions.replaceFragment
import androidx.core.os.bundleOf
import com.synevik.library.ui.screens.url.HcUrlWrapper

internal class HcKbBaseFragmentOnBindFlowClosure(val receiver: Any) : Function1<HcKbConfigViewState, Unit> {
    fun handleConfigState(state: HcKbConfigViewState) {
        val receiver = this.receiver as HcKbBaseFragment
        // The placeholder is hidden for every non-Loading state before the branches run, so the
        // Error branch can show it again with its message.
        if (state !is HcKbConfigViewState.Loading) {
            receiver.binding!!.placeholder.hide()
        }

        if (state == HcKbConfigViewState.Loading) {
            receiver.binding!!.placeholder.show()
        } else if (state == HcKbConfigViewState.LocaleChanged) {

            receiver.reloadContent()

            // Only children that implement KbRefreshableFragment are refreshed, and the others are
            // skipped.
            receiver.childFragmentManager.fragments.forEach {
                if (it is KbRefreshableFragment)
                    it.refresh()
            }
        } else if (state is HcKbConfigViewState.Loaded) {
            val pickerMode = receiver.arguments?.getBoolean("picker_mode") ?: false
            // A missing article_id falls back to -1, and isValidId then decides whether to open
            // it.
            val articleId = receiver.arguments?.getInt("article_id", -1) ?: -1
            val articleUrl = receiver.arguments?.getString("article_url")
            // Categories are the default section, so a missing type argument still installs the
            // categories list.
            val sectionType = receiver.arguments?.getString("type", "type_categories")
                ?: "type_categories"

            receiver.setupView(receiver.binding!!.toolbar, pickerMode)

            if (sectionType == "type_categories") {
                val title = receiver.viewModel.config?.headerText
                val fragment = HcKbCategoriesFragment().apply {
                    arguments = bundleOf("title" to title)
                }
                receiver.childFragmentManager.replaceFragment(
                    com.synevik.library.R.id.fragmentContainer,
                    fragment,
                    "HcKbCategoriesFragment",
                    enterAnim = com.synevik.library.R.anim.hc_view_stub_alpha_in,
                    exitAnim = com.synevik.library.R.anim.hc_view_stub_alpha_out
                )
                receiver.onCategoriesShown()
            }
            // The id takes precedence: when both an id and a URL are given, the URL is not
            // observed.
            if (articleId.isValidId()) {
                receiver.openArticle(articleId, null)
            } else if (articleUrl != null) {
                receiver.urlWrapper.value.apply {
                    // The wrapper's listener is set before observeUrl so that URL results have
                    // somewhere to go.
                    listener = receiver.urlWrapperListener.value as HcUrlWrapper.Listener
                    observeUrl(receiver, articleUrl)
                }
            }

            receiver.reloadContent()
        } else if (state is HcKbConfigViewState.Error) {
            val exception = state.exception

            if (exception is PasswordRequiredException) {
                // Password-required maps to 0 and access-restricted maps to 1. No error
                // placeholder is shown for either.
                receiver.onAccessDenied(0)
            } else if (exception is AccessRestrictionException) {
                receiver.onAccessDenied(1)
            } else {
                receiver.binding!!.placeholder.showError(
                    com.synevik.library.R.string.hc_label_placeholder_error,
                    null,
                    null
                )
            }
        }
    }

    override fun invoke(p1: HcKbConfigViewState) {
        handleConfigState(p1)
    }
}
