/*
 * Use case that keeps a SocketRepository reference and declares no members itself.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.socket.SocketRepository

internal class HcDisconnectSocketUseCase(
    private val socketRepository: SocketRepository
) : UseCase
