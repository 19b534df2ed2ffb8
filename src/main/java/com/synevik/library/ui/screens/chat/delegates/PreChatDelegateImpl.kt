/*
 * Holds the pre-chat form state of the chat screen. The form items come from the use case when
 * initialize runs, and the derived flags are recomputed from them on each read. reset clears the
 * answers, the flags and the department, then loads the items again.
 */
package com.synevik.library.ui.screens.chat.delegates

import com.synevik.library.repository.use_cases.HcPreChatDataUseCase
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem

internal class PreChatDelegateImpl(
    private val preChatDataUseCase: HcPreChatDataUseCase,
) : PreChatDelegate {

    /**
     * Stays empty until initialize runs, so formEnabled and formRequired are false before it.
     */
    override var items: List<PreChatItem> = emptyList()
        private set

    override val fields: List<PreChatItem>
        get() = items

    override val formEnabled: Boolean
        get() = items.isNotEmpty()

    override val formRequired: Boolean
        get() = items.any { it.required }

    override var formData: Map<String, Any?>? = null

    override var formRequested: Boolean = false

    override var isFormShown: Boolean = false

    /** The departments form is asked for while no department is chosen. */
    override val isFormRequired: Boolean
        get() = departmentId == null && preChatDataUseCase.execute(true).isNotEmpty()

    /**
     * True unless the items include a required department picker; with no items it is true.
     */
    override val allowNoDepartment: Boolean
        get() = items.none { it.type == PreChatItem.Type.DEPARTMENT_PICKER && it.required }

    override var departmentId: Int? = null

    override fun initialize() {
        items = preChatDataUseCase.execute(false)
    }

    override fun reset() {
        formData = null
        formRequested = false
        isFormShown = false
        departmentId = null
        initialize()
    }
}
