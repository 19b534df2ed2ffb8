package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

/** The pre-chat form of the chat screen: its fields and whether it is still to be filled. */
internal interface PreChatDelegate {
    val items: List<PreChatItem>
    val fields: List<PreChatItem>
    val formEnabled: Boolean
    val formRequired: Boolean
    var formData: Map<String, Any?>?
    var formRequested: Boolean
    var isFormShown: Boolean
    val isFormRequired: Boolean
    val allowNoDepartment: Boolean
    var departmentId: Int?

    fun initialize()

    fun reset()
}
