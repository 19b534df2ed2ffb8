/*
 * Implements MessagesDao over a Room database for rows of the DMessageOutModel table. init builds
 * an insert-or-replace adapter and a delete-by-cid adapter once. Each method passes a small
 * function object to a Room helper. Changing calls run read-write in a transaction, lookups run
 * read-only, and the two pop methods wrap MessagesDao helpers in one transaction. Only
 * deleteMessage blocks its thread; the rest suspend.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class MessagesDao_Impl(
  `database`: RoomDatabase,
) : MessagesDao {
  /**
   * Every helper call below runs against this database, which is set once in init.
   */
  public val __db: RoomDatabase

  public val __insertAdapterOfDMessageOutModel: EntityInsertAdapter<DMessageOutModel>
  public val __deleteOrUpdateAdapterOfDMessageOutModel: EntityDeleteOrUpdateAdapter<DMessageOutModel>
  init {
    this.__db = database
    this.__insertAdapterOfDMessageOutModel = object : EntityInsertAdapter<DMessageOutModel>() {
      // OR REPLACE makes SQLite delete any row that clashes on a unique or primary key column and
      // then insert this one. Saving a message with an existing key therefore overwrites it
      // instead of failing.
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `DMessageOutModel` (`cid`,`id`,`emailSubject`,`contentParts`,`type`,`from`,`time`,`files`,`department`,`article`,`botAnswer`,`timeMilliseconds`,`agentId`,`chatId`,`flagCreateChat`,`flagBotAnswer`,`isBroadcastChat`,`isPrivate`,`customerId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 19 columns in list order with the same NULL, 1/0 and Int-to-Long rules as
      // MessagesDaoImplClosure3, but without its WHERE key.
      public override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
        statement.bindText(1, entity.cid)
        statement.bindLong(2, entity.id.toLong())
        val _tmpEmailSubject: String? = entity.emailSubject
        if (_tmpEmailSubject == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmailSubject)
        }
        statement.bindText(4, entity.contentParts)
        statement.bindText(5, entity.type)
        statement.bindText(6, entity.from)
        statement.bindText(7, entity.time)
        val _tmpFiles: String? = entity.files
        if (_tmpFiles == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFiles)
        }
        val _tmpDepartment: String? = entity.department
        if (_tmpDepartment == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartment)
        }
        val _tmpArticle: String? = entity.article
        if (_tmpArticle == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpArticle)
        }
        val _tmpBotAnswer: String? = entity.botAnswer
        if (_tmpBotAnswer == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpBotAnswer)
        }
        statement.bindLong(12, entity.timeMilliseconds)
        statement.bindLong(13, entity.agentId.toLong())
        statement.bindLong(14, entity.chatId.toLong())
        val _tmp: Int = if (entity.flagCreateChat) 1 else 0
        statement.bindLong(15, _tmp.toLong())
        val _tmp_1: Int = if (entity.flagBotAnswer) 1 else 0
        statement.bindLong(16, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isBroadcastChat) 1 else 0
        statement.bindLong(17, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPrivate) 1 else 0
        statement.bindLong(18, _tmp_3.toLong())
        val _tmpCustomerId: Int? = entity.customerId
        if (_tmpCustomerId == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpCustomerId.toLong())
        }
      }
    }
    this.__deleteOrUpdateAdapterOfDMessageOutModel = object : EntityDeleteOrUpdateAdapter<DMessageOutModel>() {
      // Only cid is bound, so every other field of the passed entity is ignored, and an unknown
      // cid deletes nothing.
      public override fun createQuery(): String = "DELETE FROM `DMessageOutModel` WHERE `cid` = ?"

      public override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
        statement.bindText(1, entity.cid)
      }
    }
  }

  /**
   * The flags mean read-only false and in-transaction true. The writer's Long result is returned
   * unchanged.
   */
  public override suspend fun insertMessage(model: DMessageOutModel): Long = performSuspending(__db, false, true, MessageOutModelWriter(this, model, 0))

  /**
   * The blocking helper holds the calling thread until this write's transaction ends, unlike every
   * other method here.
   */
  public override fun deleteMessage(data: DMessageOutModel) {
    performBlocking(__db, false, true, MessageOutModelWriter(this, data, 1))
  }

  /**
   * Among the MessageQueryFunction calls, the passed number is what selects the work. It is the
   * only thing that separates this call from deleteExpiredMessages.
   */
  public override suspend fun clearMessages() {
    performSuspending(__db, false, true, MessageQueryFunction(3))
  }

  /**
   * Lookups pass true, false: read-only, with no explicit transaction. The helper returns an
   * untyped value, so the result is cast.
   */
  public override suspend fun getAllMessages(): List<DMessageOutModel> =
    performSuspending(__db, true, false, MessageQueryFunction(4)) as List<DMessageOutModel>

  public override suspend fun getRandomMessage(): DMessageOutModel? = performSuspending(__db, true, false, MessageQueryFunction(0)) as DMessageOutModel?

  public override suspend fun getAllNewChatMessages(): List<DMessageOutModel> = performSuspending(__db, true, false, MessageQueryFunction(1)) as List<DMessageOutModel>

  /**
   * All of the helper's statements share one transaction, so on an exception none of them take
   * effect.
   */
  public override suspend fun popAllNewChatMessages(): List<DMessageOutModel> = performInTransactionSuspending(__db) {
      MessagesDao.popAllNewChatMessagesImpl(this@MessagesDao_Impl)
    }

  public override suspend fun popMessageByCid(cid: String): DMessageOutModel? = performInTransactionSuspending(__db) {
      MessagesDao.popMessageByCidImpl(this@MessagesDao_Impl, cid)
    }

  /**
   * findByChatId uses the same class with code 4, so the code, not the class, separates these two
   * lookups.
   */
  public override suspend fun findById(id: Int): DMessageOutModel? = performSuspending(__db, true, false, IntArgQueryFunction(id, 3))

  public override suspend fun findByChatId(chatId: Int): DMessageOutModel? = performSuspending(__db, true, false, IntArgQueryFunction(chatId, 4))

  /**
   * findByText uses this same class with code 3.
   */
  public override suspend fun findByCid(cid: String): DMessageOutModel? = performSuspending(__db, true, false, StringArgQueryFunction(cid, 2))

  public override suspend fun findByText(text: String): DMessageOutModel? =
    performSuspending(__db, true, false, StringArgQueryFunction(text, 3))

  /**
   * Runs read-write in a transaction like clearMessages and differs from it only in code 2.
   */
  public override suspend fun deleteExpiredMessages() {
    performSuspending(__db, false, true, MessageQueryFunction(2))
  }

  public companion object
}
