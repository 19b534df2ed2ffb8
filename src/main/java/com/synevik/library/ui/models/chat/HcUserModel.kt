package com.synevik.library.ui.models.chat

import android.graphics.Color
import android.graphics.drawable.Drawable

/** A person of the chat (agent or customer) as the screens show it. */
data class HcUserModel(
    var id: Int = 0,
    var deviceId: Int = 0,
    var name: String? = null,
    var fullName: String? = null,
    var formattedName: String? = null,
    var generatedName: String? = null,
    var telegramUsername: String? = null,
    var telegramBotUsername: String? = null,
    var initials: String? = null,
    var avatar: String? = null,
    var countryCode: String? = null,
    var country: String? = null,
    var city: String? = null,
    var color: Int = Color.GRAY,
    var email: String? = null,
    var phone: String? = null,
    var isUnsubscribed: Boolean? = null,
    var isBlocked: Boolean = false,
    var hasChats: Boolean = false,
    var lastOpenedChatId: Int? = null,
    var location: LocationData? = null,
    var isVisible: Boolean = true,
    var isVisibleInChat: Boolean = true,
    var isOnline: Boolean = false,
    var isDisabled: Boolean = false,
    var isDeleted: Boolean = false,
) {
    var avatarDrawable: Drawable? = null

    /** The user's main fields, a "name: value" line each, for the chat's debug message. */
    fun asLines(): List<String> = listOf(
        "id: $id",
        "name: $name",
        "email: $email",
        "phone: $phone",
        "online: $isOnline",
        "blocked: $isBlocked",
        "has chats: $hasChats",
    )

    companion object {
        private val COLORS = intArrayOf(
            0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFAB47BC.toInt(),
            0xFFFFA726.toInt(), 0xFF42A5F5.toInt(), 0xFF66BB6A.toInt(), 0xFF8D6E63.toInt()
        )

        /** A colour that stays the same for one user id. */
        fun defaultColor(id: Int): Int = COLORS[Math.floorMod(id, COLORS.size)]
    }
}
