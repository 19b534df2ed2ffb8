package com.synevik.library.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.synevik.library.ui.models.chat.ChatData

/** The changes between two lists of the chats list; chats are the same when their ids are. */
internal class ChatsListDiffUtilCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is ChatData && new is ChatData) old.id == new.id else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
