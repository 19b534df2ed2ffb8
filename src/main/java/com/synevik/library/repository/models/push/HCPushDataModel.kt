/*
 * Holds the fields of a chat push notification as a Parcelable, built either directly or from a
 * Firebase RemoteMessage's data map. The private map constructor reads each key. A missing or
 * unreadable type, chat id or broadcast value falls back to MESSAGE, 0 and false. The extension at
 * the end tells whether a Firebase message's source key holds the expected value.
 */
package com.synevik.library.repository.models.push

import android.os.Parcelable
import com.google.firebase.messaging.RemoteMessage
import kotlinx.parcelize.Parcelize

/** A chat push: what a SyneVik Firebase message carries, or a reply the SDK shows itself. */
@Parcelize
class HCPushDataModel(
    val type: PushType = PushType.MESSAGE,
    private val chatId: Int = 0,
    val title: String? = null,
    val message: String? = null,
    val text: String? = null,
    val from: String? = null,
    val authorName: String? = null,
    val avatar: String? = null,
    val avatarColor: String? = null,
    val isBroadcast: Boolean = false
) : Parcelable {

    constructor(remoteMessage: RemoteMessage) : this(remoteMessage.data)

    /**
     * Type matching ignores case, so "reply" gives REPLY. A non-numeric chat_id becomes 0.
     * Broadcast is true only for the text "true" in any case.
     */
    private constructor(data: Map<String, String>) : this(
        type = PushType.entries.firstOrNull { it.name.equals(data["type"], true) } ?: PushType.MESSAGE,
        chatId = data["chat_id"]?.toIntOrNull() ?: 0,
        title = data["title"],
        message = data["message"],
        text = data["text"],
        from = data["from"],
        authorName = data["author_name"],
        avatar = data["avatar"],
        avatarColor = data["avatar_color"],
        isBroadcast = data["broadcast"].toBoolean()
    )

    /**
     * Public read access to the private chatId.
     */
    fun getChatId(): Int = chatId

    enum class PushType { MESSAGE, REPLY }
}

/** True for a Firebase message sent by SyneVik. */
val RemoteMessage.isSyneVikMessage: Boolean
    get() = data["source"] == "synevik"
