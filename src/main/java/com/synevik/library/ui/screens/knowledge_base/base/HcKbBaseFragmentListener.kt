package com.synevik.library.ui.screens.knowledge_base.base

import com.synevik.library.utils.locale_picker.KbLocalePickerDialog

class HcKbBaseFragmentListener(val fragment: HcKbBaseFragment, val kind: Int) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        if (kind != 0) {
            val receiver = fragment
            val url = p1 as String
            receiver.onCodeSelected(url)
            return
        }

        val receiver = fragment
        val kbMessage = p1 as Int
        when (kbMessage) {
            1, 200 -> receiver.dismissScreen()
            500 -> {
                val availableLocales = receiver.viewModel.config?.languages.orEmpty()
                val currentLocale = receiver.viewModel.getLocaleUseCase.getLocale().current

                KbLocalePickerDialog(
                    themeController = receiver.themeController,
                    languages = availableLocales,
                    selectedLocale = currentLocale,
                    onLocaleSelected = HcKbBaseFragmentListener(receiver, 1)
                ).show(receiver.childFragmentManager, "KbLocalePickerDialog")
            }
            140 -> receiver.listener?.onAction()
        }
    }
}
