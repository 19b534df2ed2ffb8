/*
 * Builds a chat user model from an application agent by copying its visibility, online and
 * disabled flags. Initials are derived from the full name and the avatar URL from the avatar
 * field.
 */
package com.synevik.library.repository.models.mappers.user_model

import com.synevik.library.repository.models.remote.application.NApplicationAgent
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.utils.Mapper
import com.synevik.library.utils.constants.avatarUrl
import com.synevik.library.utils.extensions.toInitials

internal class NApplicationAgentToHcUserModelMapper : Mapper<NApplicationAgent, HcUserModel> {

    private fun toHcUserModel(agent: NApplicationAgent): HcUserModel {
        val userModel = HcUserModel(
            id = agent.id,
            fullName = agent.fullName,
            initials = agent.fullName.toInitials(),
            avatar = agent.avatar.avatarUrl(),
            isVisible = agent.isVisible,
            isVisibleInChat = agent.isVisibleInChat,
            isOnline = agent.isOnline,
            isDisabled = agent.isDisabled
        )

        // Color is not passed to the constructor here, so it is assigned afterwards on the built
        // model, taken from the default color for the agent id.
        val uniqueColor = HcUserModel.defaultColor(agent.id)

        userModel.color = uniqueColor

        return userModel
    }

    override suspend fun map(input: NApplicationAgent): HcUserModel {
        return toHcUserModel(input)
    }
}
