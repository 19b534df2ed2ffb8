/*
 * Holds a DAO and a message id so that a later suspend call runs MessagesDao.popMessageByIdImpl
 * with both and returns the nullable message.
 */
package com.synevik.library.repository.storage.database.dao

import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

internal class MessagesDaoImplPopMessageByIdClosure2(
  internal val impl: MessagesDao_Impl,
  internal val id: Int,
) : suspend () -> DMessageOutModel? {
  override suspend fun invoke(): DMessageOutModel? = MessagesDao.popMessageByIdImpl(impl, id)
}
