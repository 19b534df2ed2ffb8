/*
 * Routes a single callback by its kind: kind 0 reads the argument as an Int message code and acts
 * on it, while any other kind reads it as a locale code String and hands it to the fragment. The
 * locale picker opened for code 500 gets a kind 1 instance, so the picked code returns through
 * this class.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import com.synevik.library.utils.locale_picker.KbLocalePickerDialog

class HcKbBaseFragmentListener(val fragment: HcKbBaseFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        if (kind != 0) {
            val localeCode = p1 as String
            fragment.onCodeSelected(localeCode)
            return
        }

        // The casts assume the caller matches kind: a String with kind 0, or an Int with any other
        // kind, throws ClassCastException. Codes other than 1, 200, 500 and 140 are ignored.
        val kbMessage = p1 as Int
        when (kbMessage) {
            1, 200 -> fragment.dismissScreen()
            500 -> {
                val availableLocales = fragment.viewModel.config?.languages.orEmpty()
                val currentLocale = fragment.viewModel.getLocaleUseCase.getLocale().current

                KbLocalePickerDialog(
                    themeController = fragment.themeController,
                    languages = availableLocales,
                    selectedLocale = currentLocale,
                    onLocaleSelected = HcKbBaseFragmentListener(fragment, 1)
                ).show(fragment.childFragmentManager, "KbLocalePickerDialog")
            }
            140 -> fragment.listener?.onAction()
        }
    }
}
