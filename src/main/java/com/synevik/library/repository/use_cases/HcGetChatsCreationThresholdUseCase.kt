package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.settings.SettingsRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.models.chat.ChatCreationThreshold
import com.synevik.library.utils.logger.HcLogger

internal class HcGetChatsCreationThresholdUseCase(
    private val settingsRepository: SettingsRepository,
    private val secureRepository: SecureRepository,
    private val logger: HcLogger
) : UseCase {

    /**
     * How many chats the customer has created over the application's limit within its time
     * window (negative: fewer than allowed), and how long until one more may be created.
     */
    operator fun invoke(creationTime: Long, creationTimes: List<Long>): ChatCreationThreshold {
        val appId = secureRepository.getInitModel()?.appId
        val application = appId?.let { settingsRepository.getApplication(it) } ?: settingsRepository.settings
        if (application == null || !application.isChatCreationThresholdEnabled()) {
            return ChatCreationThreshold(-1, -1)
        }
        val count = application.getChatCreationCount()
        val windowMs = application.getChatCreationTimeMs()
        val now = System.currentTimeMillis()

        val recentTimes = creationTimes.filter { now - it < windowMs }.sorted()
        val chatExcessCount = recentTimes.size - count
        if (chatExcessCount < 0) {
            return ChatCreationThreshold(0L, chatExcessCount)
        }
        // One more chat is allowed when the oldest chat that counts leaves the window
        val oldestCounted = recentTimes.getOrElse(chatExcessCount) { creationTime }
        val delayMillis = oldestCounted + windowMs - now
        logger.debug(LOG_TAG, "Chats created: ${recentTimes.size}, allowed: $count, delay: $delayMillis")
        return ChatCreationThreshold(delayMillis, chatExcessCount)
    }

    companion object {
        private const val LOG_TAG = "HcChatsThreshold"
    }
}
