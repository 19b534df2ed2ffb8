/*
 * Converts a list of DAgent into HcUserModel items one by one through UserModelDAgentMapper,
 * keeping input order; an empty list maps to an empty list.
 */
package com.synevik.library.repository.models.mappers.user_model

import com.synevik.library.repository.storage.database.models.chat.agents.DAgent
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.utils.Mapper

internal class UserModelDAgentListMapper : Mapper<List<DAgent>, List<HcUserModel>> {

    override suspend fun map(input: List<DAgent>): List<HcUserModel> {
        // One mapper instance is made per call and serves every element.
        val agentMapper = UserModelDAgentMapper()
        return input.map {
            agentMapper.map(it)
        }
    }
}
