package com.synevik.library.repository.models.mappers.user_model

import com.synevik.library.repository.storage.database.models.chat.agents.DAgent
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.utils.Mapper

internal class UserModelDAgentMapper : Mapper<DAgent, HcUserModel> {

    fun createEmpty(): HcUserModel {
        return HcUserModel()
    }

    // The agent's data is not mapped; an empty model is returned
    override suspend fun map(input: DAgent): HcUserModel {
        return createEmpty()
    }
}
