/*
 * Binds each chat in items to one row. The title shows the chat id, and an unread marker appears
 * only while messages are unread. Both are coloured from themeModel, and a click passes the chat
 * to listener. items is filled from outside, and the adapter has no method that notifies its own
 * changes.
 */
package com.synevik.library.ui.screens.chats_list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.utils.theme_controller.ThemeController

/** The rows of the chats list, one a chat, drawn in the colours of [themeModel]. */
internal class ChatsAdapter(
    val context: Context,
    val themeModel: ThemeModel,
    val themeController: ThemeController,
    val listener: Listener,
) : RecyclerView.Adapter<ChatsAdapter.ChatHolder>() {

    /**
     * Typed Any, so an entry that isn't ChatData is bound to nothing and keeps whatever the
     * recycled row showed.
     */
    val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHolder =
        ChatHolder(LayoutInflater.from(context).inflate(R.layout.item_hc_chat, parent, false))

    override fun onBindViewHolder(holder: ChatHolder, position: Int) {
        val chat = items[position] as? ChatData ?: return
        holder.title.text = context.getString(R.string.hc_chat_number, chat.id)
        holder.title.setTextColor(themeModel.messageTextColor)
        // GONE rather than INVISIBLE, so a read chat's row takes up no space for the marker.
        holder.unread.visibility = if (chat.messagesRead) View.GONE else View.VISIBLE
        holder.unread.setTextColor(themeModel.unreadMessagesCounterTextColor)
        holder.itemView.setOnClickListener { listener.onChatClicked(chat) }
    }

    class ChatHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The non-null assertions make a layout missing these ids fail when the holder is created,
         * not later while binding.
         */
        val title: TextView = view.findViewById<TextView>(R.id.hcChatTitle)!!
        val unread: TextView = view.findViewById<TextView>(R.id.hcChatUnread)!!
    }

    data class ThemeModel(
        @ColorInt val senderMessageBackgroundColor: Int,
        @ColorInt val receiverMessageTextColor: Int,
        @ColorInt val receiverMessageBackgroundColor: Int,
        @ColorInt val messageTextColor: Int,
        @ColorInt val messageBackgroundColor: Int,
        @ColorInt val avatarPlaceholderBackgroundColor: Int,
        @ColorInt val loadingAvatarProgressBackgroundColor: Int,
        @ColorInt val unreadMessagesCounterTextColor: Int,
    )

    interface Listener {
        fun onChatClicked(chat: ChatData)
    }
}
