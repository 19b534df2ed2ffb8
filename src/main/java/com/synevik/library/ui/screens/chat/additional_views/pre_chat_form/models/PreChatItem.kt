/*
 * Describes one row of the pre-chat form: PreChatFormAdapter chooses the view from type and
 * reports typed input under key.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models

import androidx.annotation.StringRes

/** One row of the pre-chat form. */
data class PreChatItem(
    val type: Type,
    val required: Boolean,
    val key: String = "",
    val title: String? = null,
    @StringRes val titleRes: Int? = null,
    val pattern: String? = null,
    val fieldType: FieldType = FieldType.TEXT,
) {
    /**
     * The ordinals serve as RecyclerView view types, and PreChatFormAdapter maps them back with
     * entries[viewType].
     */
    enum class Type {
        TITLE,
        INPUT,
        DEPARTMENT_PICKER,
        GDPR_CHECKBOX,
        BUTTON
    }

    enum class FieldType {
        TEXT,
        EMAIL,
        PHONE,
        DEPARTMENT
    }
}
