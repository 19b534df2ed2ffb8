/*
 * Holds a DAO and a message so that a later suspend call runs MessagesDao.addNewChatMessageImpl
 * with both and returns its Long.
 */
package com.synevik.library.repository.storage.database.dao

import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

internal class MessagesDaoImplAddNewChatMessageClosure2(
  internal val impl: MessagesDao_Impl,
  internal val model: DMessageOutModel,
) : suspend () -> Long {
  override suspend fun invoke(): Long = MessagesDao.addNewChatMessageImpl(impl, model)
}
