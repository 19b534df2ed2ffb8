/*
 * Shows chat messages in a RecyclerView, with one extra loading row at the end while loading is
 * on. Incoming batches are matched against the current list by server id, by local id, or by the
 * own-message rule; matches are merged in place and the rest are put at the front. The result is
 * then diffed against the current list and the changes are sent to the adapter. The adapter also
 * acts as the margin source for MarginItemDecoration, spacing rows by their group position.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ProgressHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.SystemHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.base.BaseHolder
import com.synevik.library.utils.constants.isSend
import com.synevik.library.utils.diff_utils.MessagesListDiffUtilCallback
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.setupLinks
import com.synevik.library.utils.views.divider.MarginItemDecoration

internal class MessagesAdapter(
    private val parentView: ViewGroup,
    private val showHeader: Boolean,
    private val viewHolderFactory: ChatViewHolderFactory
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MarginItemDecoration.Listener {

    /**
     * When true, getItemCount adds one row at index messages.size, and that row is typed LOADING.
     */
    private var isLoading: Boolean = false
    /**
     * updateList replaces the contents of this list rather than the list object, so the same
     * instance is kept for the diff.
     */
    val messages: MutableList<MessageModel> = mutableListOf()

    override fun getItemCount(): Int {
        // For example, 5 messages while loading gives 6 rows.
        return messages.size + if (isLoading) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The loading row is always the last row, so with 5 messages it sits at position 5.
            // Positions with no message fall back to NONE.
            isLoading && position == itemCount - 1 -> MessageTypes.LOADING.value
            else -> messages.getOrNull(position)?.type?.value ?: MessageTypes.NONE.value
        }
    }

    /**
     * Each incoming model that matches an existing row replaces it with the merged result, and the
     * row after it gets position NONE. Unmatched models are put in front of the old rows in their
     * incoming order, and the row at index 1 is reset to NONE. For example, old [A,B] plus an
     * unmatched C gives [C,A,B], with A set to NONE.
     */
    fun mergeMessages(messagesList: List<MessageModel>, isAuthor: Boolean) {
        // A copy is edited so that updateList can still diff the untouched messages against the
        // result.
        val oldItems = ArrayList(messages)
        val newMessages = mutableListOf<MessageModel>()
        messagesList.forEachIndexed { _, new ->
            val index = indexOfSimilar(new, messages, isAuthor)

            if (index >= 0 && index <= itemCount) {
                val mergedItem = oldItems[index].mergeWith(new)

                oldItems[index] = mergedItem
                val indexToReplace = index + 1
                replaceWithCopy(indexToReplace, oldItems)
            } else {
                newMessages.add(new)
            }
        }

        if (newMessages.isEmpty()) {
            updateList(oldItems)
        } else {
            val resultList = mutableListOf<MessageModel>()
            resultList.addAll(newMessages)
            resultList.addAll(oldItems)
            replaceWithCopy(1, resultList)
            updateList(resultList)
        }
    }

    /**
     * Only a real change in state notifies the adapter, and it does so at index messages.size,
     * where the loading row sits.
     */
    fun setLoading(show: Boolean) {

        if (isLoading != show) {
            val oldSize = messages.size
            isLoading = show
            if (isLoading) {
                notifyItemInserted(oldSize)
            } else {
                notifyItemRemoved(oldSize)
            }
        } else if (show && isLoading != show) {
            notifyItemChanged(itemCount - 1)
        }
    }

    fun updateList(list: List<MessageModel>) {
        // The diff is taken before messages is cleared, because the callback reads this same list.
        // It is dispatched only after the swap, so getItemCount already matches the new contents.
        val diffResult = DiffUtil.calculateDiff(MessagesListDiffUtilCallback(messages, list))
        messages.clear()
        messages.addAll(list)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    companion object {

        /**
         * Returns the first index whose server id matches (used only when isSend() holds for that
         * item's id) or whose non-blank local id matches. Failing that, it returns 0 when isAuthor
         * is set and both row 0 and the new model are outgoing. Otherwise it returns -1.
         */
        private fun indexOfSimilar(new: MessageModel, list: List<MessageModel>, isAuthor: Boolean): Int {
            var ownIndex = -1
            for (i in list.indices) {
                val item = list[i]
                val isSend = item.id.isSend()
                val isMe = isAuthor && item.isOutgoing() && new.isOutgoing()
                // Compare by server id if it is
                val isSameId = (isSend && item.id == new.id)
                // Compare by local id if not
                val isSameLocalId = (item.localId.isNotBlank() && item.localId == new.localId)
                if (isSameId || isSameLocalId) {
                    return i
                }
                // Own messages match the first item of the list
                if (isMe && i == 0) {
                    ownIndex = 0
                }
            }

            return ownIndex
        }

        /**
         * Does nothing when the index is out of range. Otherwise it swaps in a copy whose position
         * is NONE.
         */
        private fun replaceWithCopy(id: Int, list: MutableList<MessageModel>) {
            list.getOrNull(id)?.let {
                val replaceWithIt = it.copy(position = HCPosition.NONE)
                list.removeAt(id)
                list.add(id, replaceWithIt)
            }
        }
    }

    /**
     * Only relative index 0 gets a bottom margin: 28dp when the header is shown and 10dp when it
     * is not.
     */
    override fun getBottomMargin(relativeIndex: Int): Int {
        return when {
            showHeader && relativeIndex == 0 -> parentView.context.dpToPx(28)
            !showHeader && relativeIndex == 0 -> parentView.context.dpToPx(10)
            else -> 0
        }
    }

    override fun getTopMargin(relativeIndex: Int): Int {
        // Indexes past the messages, such as the loading row, give null and so a zero margin.
        val item = try {
            messages.getOrNull(relativeIndex)
        } catch (e: Exception) {
            null
        }

        return when {
            item == null || item.type == MessageTypes.SYSTEM -> {
                0
            }
            // Rows inside a group (MIDDLE or LAST) sit 3dp apart, while all other rows get 10dp.
            item?.position == HCPosition.MIDDLE || item?.position == HCPosition.LAST -> {
                parentView.context.dpToPx(3)
            }
            else -> {
                parentView.context.dpToPx(10)
            }
        }
    }

    override fun getStartMargin(relativeIndex: Int): Int {
        return 0
    }

    override fun getExtraMargin(relativeIndex: Int): Int {
        return 0
    }

    override fun getEndMargin(relativeIndex: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return viewHolderFactory.createViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {

        when (holder) {
            is ProgressHolder -> {
                holder.indicator?.setIndicatorColor(
                    holder.themeController.colorDelegate.getColor("chatArea.progressViewsColor")
                )
            }
            else -> {
                // Positions without a message, such as the loading row bound by a non-progress
                // holder, are left unbound.
                val item = messages.getOrNull(position) ?: return

                when (holder) {
                    is SystemHolder -> {
                        val view = holder.textView

                        view.setupLinks(
                            { holder.listener.onLinkClick(it, null, null) },
                            { holder.listener.onLinkLongClick(it, null, null) },
                            {}
                        )

                        // The first part is used when it is a System part, and item.text is used
                        // otherwise.
                        view.text =
                            (item.parts.firstOrNull() as? MessagePart.System)?.value ?: item.text

                        view.setTextColor(holder.themeController.colorDelegate.getColor("chatArea.systemMessageColor"))
                    }
                    is BaseHolder -> {
                        holder.bind(item, item.isOutgoing(), item.position)
                    }
                }
            }
        }
    }
}
