/*
 * Connects the pre-chat form adapter's callbacks to the hosting fragment. Field edits and the GDPR
 * checkbox write into the fragment's validator state. Link taps and picker requests go to the
 * fragment, and a long-pressed link opens a bottom menu. On submit, input fields are checked
 * first, then the GDPR checkbox, then the department picker, stopping at the first failure.
 * submitForm is called only when every check passes or when there are no items, so values must
 * reach the validator through onFieldValueChanged before submit.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form


import com.synevik.library.R
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers.PreChatValidatorHelper
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.dialog.showBottomMenuDialog
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.uri.Link

internal class HcPreChatFragmentCreatePreChatAdapterClosure(val fragment: HcPreChatFragment) :
    PreChatFormAdapter.Listener {

    override fun onFieldValueChanged(key: String, value: String?) {
        // Overwrites any earlier value for the same key, and a null value is kept as null;
        // onSubmitClicked later reads these values by item key.
        fragment.validator.values[key] = value
    }

    override fun onLinkClicked(link: Link) {
        fragment.openLink(link)
    }

    override fun onLinkLongPressed(link: Link) {
        // The subtitle shows the link URL and the menu offers open and copy actions;
        // HcPreChatFragmentShowLinkMenuClosure receives the choice along with the same link.
        val menu = BottomMenuController.Menu.Builder()
            .withSubtitle(link.url)
            .withItems(
                listOf(
                    BottomMenuDataItem.forAction(BottomMenuDataItem.Action.OPEN_LINK),
                    BottomMenuDataItem.forAction(BottomMenuDataItem.Action.COPY)
                )
            )
            .build()
        showBottomMenuDialog(
            fragment.context, menu, fragment.themeController,
            HcPreChatFragmentShowLinkMenuClosure(fragment, link)
        )
    }

    override fun onPickerRequested(type: PreChatItem.FieldType) {
        // The field type is ignored, so every picker request reaches the same fragment method.
        fragment.onPickerClicked()
    }

    override fun onGdprCheckedChanged(item: PreChatItem, checked: Boolean) {
        fragment.validator.gdprChecked = checked
    }

    override fun onSubmitClicked() {
        val validator = fragment.validator
        val items = validator.items
        // With no items there is nothing to validate, so the form is submitted at once.
        if (items.isNullOrEmpty()) {
            validator.host?.submitForm()
            return
        }
        val departmentPickerItem: PreChatItem? =
            items.firstOrNull { it.type == PreChatItem.Type.DEPARTMENT_PICKER }
        // The department picker and GDPR checkbox are left out here because they are checked
        // separately, after all inputs pass.
        val keysFields = items
            .filter {
                it.type != PreChatItem.Type.DEPARTMENT_PICKER
                        && it.type != PreChatItem.Type.GDPR_CHECKBOX
            }
        keysFields.forEach {
            if (it.type == PreChatItem.Type.INPUT) {
                val value = validator.values[it.key]
                // A blank value gives REQUIRED if the field is required, otherwise NONE without
                // consulting the pattern; "abc" against pattern "[0-9]+" gives VALIDATION, because
                // Regex.matches must match the whole string.
                val error: PreChatValidatorHelper.FailedReason = it.run {
                    val isEmpty = value.isNullOrBlank()
                    val pattern = it.pattern
                    when {
                        isEmpty -> {
                            if (required) PreChatValidatorHelper.FailedReason.REQUIRED
                            else PreChatValidatorHelper.FailedReason.NONE
                        }
                        pattern != null -> {
                            if (value != null && Regex(pattern).matches(value)) {
                                PreChatValidatorHelper.FailedReason.NONE
                            } else {
                                PreChatValidatorHelper.FailedReason.VALIDATION
                            }
                        }
                        else -> PreChatValidatorHelper.FailedReason.NONE
                    }
                }
                // Only the first failing input is reported, and returning skips the later fields
                // and the GDPR and department checks.
                if (error != PreChatValidatorHelper.FailedReason.NONE) {
                    // With no host, no message is shown, but submission still stops.
                    validator.host?.let { host ->
                        val context = host.requireContext()
                        if (it.type == PreChatItem.Type.INPUT) {
                            // Uses the localized field title when there is one
                            fun convertMessage(id: Int): String {
                                val title = it.titleRes?.let { res -> context.getString(res) } ?: it.title
                                // The title fills the format argument of the error string
                                // resource.
                                return context.getString(id, title)
                            }
                            val message = when (error) {
                                PreChatValidatorHelper.FailedReason.VALIDATION ->
                                    convertMessage(R.string.hc_error_message_wrong_field)
                                PreChatValidatorHelper.FailedReason.REQUIRED ->
                                    convertMessage(R.string.hc_error_message_required_field)
                                else -> return
                            }
                            // The snackbar background uses the pre-chat theme's background color.
                            ContextExt.showSnackbar(
                                context,
                                message,
                                backgroundColor = host.themeController.theme.preChatTheme.backgroundColor
                            )
                        }
                    }
                    return
                }
            }
        }

        // Fails only when consent is required and the box is unchecked.
        if (!validator.gdprChecked && validator.gdprRequired) {
            validator.host?.showFieldError(
                PreChatItem.Type.GDPR_CHECKBOX,
                PreChatValidatorHelper.FailedReason.REQUIRED
            )
            return
        }

        // With no department picker item this check is skipped; with one, a missing departmentId
        // fails only if the picker is required.
        departmentPickerItem?.let { item ->
            if (validator.departmentId == null && item.required) {
                validator.host?.showFieldError(
                    PreChatItem.Type.DEPARTMENT_PICKER,
                    PreChatValidatorHelper.FailedReason.REQUIRED
                )
                return
            }
        }

        // Reached only after all input, GDPR and department checks have passed.
        validator.host?.submitForm()
    }
}
