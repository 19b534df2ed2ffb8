package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.messages.NMessageToMessageItemMapper
import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcMessagesPageUseCase(
    private val messagesRemoteRepository: HcRemoteRepository,
    private val mapper: NMessageToMessageItemMapper,
    private val getUnsentMessagesUseCase: GetUnsentMessagesUseCase
) : UseCase
