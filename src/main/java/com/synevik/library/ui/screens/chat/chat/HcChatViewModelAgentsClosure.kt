/*
 * Narrows a user list to the users whose ids are in a given id set.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.chat.HcUserModel

internal class HcChatViewModelAgentsClosure : suspend (List<HcUserModel>, Set<String>) -> List<HcUserModel> {

    override suspend fun invoke(
        users: List<HcUserModel>,
        ids: Set<String>
    ): List<HcUserModel> {
        // An empty id set leaves the list unfiltered
        return when {
            ids.isEmpty() -> users
            else -> users.filter { ids.contains(it.id.toString()) }.toList()
        }
    }
}
