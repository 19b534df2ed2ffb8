/*
 * Builds the display user for a chat's agent: a fixed logger-chat user for Int.MIN_VALUE,
 * otherwise the stored user, or a queued placeholder named with the team name when no stored user
 * matches.
 */
package com.synevik.library.repository.use_cases

import android.content.Context
import android.graphics.Color

import androidx.appcompat.content.res.AppCompatResources

import com.synevik.library.R
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.ui.models.chat.HcUserModel

internal class HcGetAgentUseCase(
    private val context: Context,
    private val inMemoryRepository: InMemoryRepository
) : UseCase {

    operator fun invoke(
        agentId: Int?
    ): HcUserModel {
        // Int.MIN_VALUE is reserved for the logger chat
        if (agentId == null || agentId != Int.MIN_VALUE) {
            // A null agentId also takes this branch and is looked up as it is; with no match, a
            // light-grey placeholder with the person icon is returned.
            return inMemoryRepository.findUser(agentId) ?: HcUserModel(
                name = context.getString(
                    R.string.hc_status_chat_queued,
                    inMemoryRepository.teamName
                ),
                color = Color.parseColor("#f3f3f3")
            ).apply {
                avatarDrawable = AppCompatResources.getDrawable(
                    context,
                    R.drawable.ic_person_fill_24dp
                )
            }
        }

        // Reached only when agentId equals Int.MIN_VALUE.
        return HcUserModel(
            name = "Logger Chat",
            color = Color.parseColor("#FF6464")
        ).apply {
            avatarDrawable = AppCompatResources.getDrawable(
                context,
                R.drawable.hc_ic_logger_24dp
            )
        }
    }
}
