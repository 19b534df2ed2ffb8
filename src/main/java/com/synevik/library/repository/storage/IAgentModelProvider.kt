/*
 * A contract for resolving an optional agent id and an agent's user model.
 */
package com.synevik.library.repository.storage

import com.synevik.library.ui.models.chat.HcUserModel

interface IAgentModelProvider {

    fun getAgentId(): Int?

    fun getAgentModel(id: Int): HcUserModel
}
