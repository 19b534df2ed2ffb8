package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcObserveSocketStatusUseCase(
    private val socketRepository: SocketRepository
) : UseCase
