/*
 * Holds a DAO and a chat id so that a later suspend call runs MessagesDao.popMessageByChatIdImpl
 * with both and returns its message or null.
 */
package com.synevik.library.repository.storage.database.dao

import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

internal class MessagesDaoImplPopMessageByChatIdClosure2(
  internal val impl: MessagesDao_Impl,
  internal val chatId: Int,
) : suspend () -> DMessageOutModel? {
  override suspend fun invoke(): DMessageOutModel? = MessagesDao.popMessageByChatIdImpl(impl, chatId)
}
