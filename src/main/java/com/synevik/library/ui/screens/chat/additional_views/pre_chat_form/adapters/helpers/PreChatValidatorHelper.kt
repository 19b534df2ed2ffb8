package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers

import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.HcPreChatFragment
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

/** Keeps what the customer typed into the pre-chat form until it is checked and sent. */
internal class PreChatValidatorHelper {

    /** A screen that shows the form being checked. */
    interface Listener

    enum class FailedReason {
        NONE,
        REQUIRED,
        VALIDATION
    }

    var host: HcPreChatFragment? = null

    var items: List<PreChatItem>? = null
        private set

    val values = HashMap<String, String?>()

    var gdprChecked: Boolean = false

    var gdprRequired: Boolean = false

    var departmentId: Int? = null

    fun setItems(items: List<PreChatItem>?) {
        this.items = items
        gdprRequired = items?.any { it.type == PreChatItem.Type.GDPR_CHECKBOX && it.required } ?: false
    }
}
