/*
 * Links the message-sending handlers into a chain when it is constructed. Each handler's next is
 * set to the one after it, and the chain's own next is the first. The chain therefore starts at
 * CheckFilesMessageHandler and ends at SendMessageModelHandler. Dependencies come from the Koin
 * instance that koinApp returns, some of them by qualifier.
 */
package com.synevik.library.repository.remote.messages.chains

import com.synevik.library.repository.models.mappers.messages.MessageOutModelToMessageItemMapper
import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.api.HcApi
import com.synevik.library.repository.remote.messages.MessageSenderCache
import com.synevik.library.repository.remote.messages.UploadWarden
import com.synevik.library.utils.koinApp
import com.synevik.library.utils.logger.HcLogger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named

/**
 * The customer's message sending steps, in order: files checked, customer created, temporary
 * messages shown, files uploaded, chat created, broadcast replies, bot answers, and the message sent.
 */
internal class SendMessageChain : BaseMessageHandler(), KoinComponent {

    /**
     * Resolves from koinApp() instead of the default global Koin, so every get here uses that
     * instance.
     */
    override fun getKoin(): Koin = koinApp()

    init {
        val koin = getKoin()
        // api and cache use the "device" and "customer" bindings; BotAnswerHandler alone uses
        // "gateway".
        val api = koin.get<HcApi>(named("device"))
        val cache = koin.get<MessageSenderCache>(named("customer"))
        val logger = koin.get<HcLogger>()
        val outMapper = koin.get<MessageOutModelToMessageItemMapper>()
        val messageMapper = koin.get<NMessageToMessageItemMapper>()
        val uploadWarden = koin.get<UploadWarden>()

        val handlers = listOf(
            CheckFilesMessageHandler(logger),
            CreateCustomerHandler(koin.get()),
            CreateTempMessageForNewChatHandler(outMapper, uploadWarden, cache, logger),
            CreateTempMessageHandler(outMapper, uploadWarden, cache, logger),
            UploadFilesHandler(uploadWarden, koin.get()),
            CreateChatHandler(api, logger, cache, outMapper),
            ReplyBroadcastChatHandler(api, cache, logger),
            SendBotAiOptionAnswerHandler(api, cache, logger),
            BotAnswerHandler(koin.get(named("gateway")), messageMapper, logger),
            SendMessageModelHandler(api, messageMapper, cache, logger),
        )
        // zipWithNext links each pair, so handlers[0].next = handlers[1]. The last handler keeps
        // whatever next it already had.
        handlers.zipWithNext { handler, following -> handler.next = following }
        // first() would throw on an empty list; this list is fixed at ten entries.
        next = handlers.first()
    }
}
