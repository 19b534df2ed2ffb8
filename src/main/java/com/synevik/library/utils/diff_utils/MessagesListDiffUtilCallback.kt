package com.synevik.library.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.constants.isSend

/** The changes between two lists of messages; a message is the same by its server id, else by its local id. */
internal class MessagesListDiffUtilCallback(
    private val oldList: List<MessageModel>,
    private val newList: List<MessageModel>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return when {
            old.id.isSend() && new.id.isSend() -> old.id == new.id
            else -> old.localId.isNotBlank() && old.localId == new.localId
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
