/*
 * Resolves each mapper lazily on first read, from whatever Koin koinApp() returns, because getKoin
 * is overridden.
 */
package com.synevik.library.repository.models.mappers

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.utils.koinApp
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/** The message mappers the chat screen needs, taken from the SDK's Koin. */
internal class MessageMappers : KoinComponent {

    override fun getKoin(): Koin = koinApp()

    /**
     * A missing definition surfaces as a Koin error on first access to the property, not at
     * construction.
     */
    val messageItemMapper: NMessageToMessageItemMapper by inject()

    val outMessageItemMapper: MessageOutModelToMessageItemMapper by inject()
}
