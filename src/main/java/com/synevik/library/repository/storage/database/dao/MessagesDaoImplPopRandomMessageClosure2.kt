/*
 * Holds only a DAO so that a later suspend call runs MessagesDao.popRandomMessageImpl on it and
 * returns a message or null.
 */
package com.synevik.library.repository.storage.database.dao

import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

internal class MessagesDaoImplPopRandomMessageClosure2(
  internal val impl: MessagesDao_Impl,
) : suspend () -> DMessageOutModel? {
  override suspend fun invoke(): DMessageOutModel? = MessagesDao.popRandomMessageImpl(impl)
}
