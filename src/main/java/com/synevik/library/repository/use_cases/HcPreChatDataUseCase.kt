/*
 * Builds the rows of the pre-chat form from the stored application settings. Visible fields become
 * text inputs or a department picker. A GDPR consent row is added last when there is at least one
 * field and consent is enabled for the team's online or offline state.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

internal class HcPreChatDataUseCase(
    private val settingsRepository: SettingsRepository,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    /** The rows of the pre-chat form the application asks for: its visible fields, then the GDPR consent. */
    fun execute(isTeamOnline: Boolean): List<PreChatItem> {
        // With no stored application, the form has no rows.
        val application = settingsRepository.settings ?: return emptyList()
        val preChatSettings = application.getPreChatSettings(isTeamOnline)
        // A GDPR model held in memory takes precedence over the one in the application settings.
        val gdprModel = inMemoryRepository.gdprModel ?: application.getGdprModel()

        val items = mutableListOf<PreChatItem>()
        if (preChatSettings.isEnabled) {
            // Hidden fields are dropped, and the rest keep the order the server gave them.
            preChatSettings.settings.filter { it.visible }.forEach { setting ->
                val fieldType = when (setting.attribute) {
                    "email" -> PreChatItem.FieldType.EMAIL
                    "phone" -> PreChatItem.FieldType.PHONE
                    "department" -> PreChatItem.FieldType.DEPARTMENT
                    else -> PreChatItem.FieldType.TEXT
                }
                // The email, phone and department attributes get their own field types, and any
                // other attribute is plain text. Only department becomes a picker instead of an
                // input.
                items.add(
                    PreChatItem(
                        type = if (fieldType == PreChatItem.FieldType.DEPARTMENT) {
                            PreChatItem.Type.DEPARTMENT_PICKER
                        } else {
                            PreChatItem.Type.INPUT
                        },
                        required = setting.required,
                        key = setting.attribute,
                        title = setting.phraseKey,
                        fieldType = fieldType
                    )
                )
            }
        }
        // An online team uses the pre-chat consent flag, and an offline one uses the offline form
        // flag.
        val isGdprEnabled = if (isTeamOnline) gdprModel.enablePrechat else gdprModel.enableOfflineForm
        // No consent row is added to an empty form. A disabled pre-chat form, or one with no
        // visible fields, gives an empty list even when GDPR is on. The consent row's title is the
        // policy link.
        if (items.isNotEmpty() && isGdprEnabled) {
            items.add(
                PreChatItem(
                    type = PreChatItem.Type.GDPR_CHECKBOX,
                    required = true,
                    key = "gdpr",
                    title = gdprModel.policyLink
                )
            )
        }
        return items
    }
}
