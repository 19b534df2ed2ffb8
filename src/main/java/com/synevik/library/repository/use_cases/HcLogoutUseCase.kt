/*
 * Holds the dependencies a logout works with: the remote and socket repositories, the domain,
 * secure and customer stores, the in-memory and Room storage, the message sender and the chats
 * updates delegate. The class declares no members of its own. It only keeps these private
 * references and marks itself as a UseCase.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.MessagesSender
import com.synevik.library.repository.socket.SocketRepository
import com.synevik.library.repository.storage.database.RoomRepository
import com.synevik.library.repository.storage.in_memory.InMemoryRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.ui.screens.chats_list.delegates.ChatsUpdatesDelegate

internal class HcLogoutUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val socketRepository: SocketRepository,
    private val domainRepository: DomainRepository,
    private val secureRepository: SecureRepository,
    private val customerRepository: CustomerRepository,
    private val inMemoryRepository: InMemoryRepository,
    private val roomRepository: RoomRepository,
    private val sender: MessagesSender,
    private val chatsUpdatesDelegate: ChatsUpdatesDelegate
) : UseCase
