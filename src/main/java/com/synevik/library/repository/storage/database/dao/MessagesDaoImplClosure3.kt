/*
 * Updates one stored DMessageOutModel row, matched by cid, with every column of the given entity.
 * Room calls createQuery for the SQL and bind to fill its placeholders.
 */
package com.synevik.library.repository.storage.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.synevik.library.repository.storage.database.models.chat.messages.DMessageOutModel

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MessagesDaoImplClosure3 : EntityDeleteOrUpdateAdapter<DMessageOutModel>() {
  /**
   * OR ABORT undoes only this statement and raises an error if a constraint fails, and a cid with
   * no row changes nothing. The ? marks are numbered from 1 in the order written, so bind must
   * follow this column order.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `DMessageOutModel` SET `cid` = ?,`id` = ?,`emailSubject` = ?,`contentParts` = ?,`type` = ?,`from` = ?,`time` = ?,`files` = ?,`department` = ?,`article` = ?,`botAnswer` = ?,`timeMilliseconds` = ?,`agentId` = ?,`chatId` = ?,`flagCreateChat` = ?,`flagBotAnswer` = ?,`isBroadcastChat` = ?,`isPrivate` = ?,`customerId` = ? WHERE `cid` = ?"

  /**
   * Indexes 1 to 19 fill the SET list and 20 fills the WHERE key. cid goes to both 1 and 20, so
   * the row keeps its key.
   */
  public override fun bind(statement: SQLiteStatement, entity: DMessageOutModel) {
    statement.bindText(1, entity.cid)
    statement.bindLong(2, entity.id.toLong())
    val _tmpEmailSubject: String? = entity.emailSubject
    // Nullable columns get an explicit NULL instead of a value.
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
    // SQLite has no boolean type, so a true flagCreateChat binds 1 at index 15 and false binds 0.
    val _tmp: Int = if (entity.flagCreateChat) 1 else 0
    statement.bindLong(15, _tmp.toLong())
    val _tmp_1: Int = if (entity.flagBotAnswer) 1 else 0
    statement.bindLong(16, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.isBroadcastChat) 1 else 0
    statement.bindLong(17, _tmp_2.toLong())
    val _tmp_3: Int = if (entity.isPrivate) 1 else 0
    statement.bindLong(18, _tmp_3.toLong())
    // customerId is the only nullable number: null binds NULL, and 42 binds 42 as a Long.
    val _tmpCustomerId: Int? = entity.customerId
    if (_tmpCustomerId == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmpCustomerId.toLong())
    }
    // WHERE clause key
    statement.bindText(20, entity.cid)
  }
}
