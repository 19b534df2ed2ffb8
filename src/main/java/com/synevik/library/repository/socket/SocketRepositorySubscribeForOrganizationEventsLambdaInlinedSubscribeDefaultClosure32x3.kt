/*
 * Socket listener that parses an application-settings message and applies it to the repositories.
 * It logs the event name with either the raw payload or a missing-message note, then reads the
 * first argument with the repository's Gson. It emits a SettingsChanged event on the owner and
 * clears the cached settings. Only then does it copy each non-null field into the in-memory or
 * settings repository.
 */
package com.synevik.library.repository.socket

import com.synevik.library.repository.models.socket.new_api.application.SApplicationSettings
import com.synevik.library.utils.logger.HcLogger
import io.socket.emitter.Emitter

internal class SocketRepositorySubscribeForOrganizationEventsLambdaInlinedSubscribeDefaultClosure32x3(
    private val repository: SocketRepository,
    private val eventName: String,
    private val owner: SocketRepository,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        if (args.isEmpty()) HcLogger.requireMessage("$eventName: can't retrieve message")
        else {
            val messageString = args[0].toString().also { HcLogger.requireMessage("$eventName: $it") }
            messageString?.let { message ->
                val settings = repository.gson.fromJson(message, OrgApplicationSettingsTypeToken().type) as SApplicationSettings

                val settingsChangedEvent = SocketRepository.SocketEvent.SettingsChanged()
                owner.emitEvent(settingsChangedEvent)

                val inMemoryRepository = owner.inMemoryRepository
                val settingsRepository = owner.settingsRepository

                // Cleared before the field updates; any field absent from the message keeps its
                // previous value in the repositories.
                settingsRepository.settings = null

                settings.displayName?.let {
                    inMemoryRepository.teamName = it
                }
                settings.allowFileAttachment?.let {
                    settingsRepository.isAllowFileAttachment = it
                }
                // Stored inverted: brandingDisabled=true gives isBrandingEnabled=false.
                settings.brandingDisabled?.let {
                    settingsRepository.isBrandingEnabled = !it
                }
                settings.waitingMessage?.let {
                    inMemoryRepository.isWaitingMessageVisible = it
                }
                // Inverted like branding: endChatDisabled=false gives isEndChatEnabled=true.
                settings.endChatDisabled?.let {
                    inMemoryRepository.isEndChatEnabled = !it
                }
            }

        }
    }

}
