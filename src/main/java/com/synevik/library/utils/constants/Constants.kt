package com.synevik.library.utils.constants

/** Ids the server gives are positive; 0 and negative ids mean "none yet" (e.g. a chat not created). */
fun Int?.isValidId(): Boolean = this != null && this > 0

fun Int?.validate(): Boolean = isValidId()

fun Int?.isValidAppId(): Boolean = isValidId()

fun Int.isValidDeviceId(): Boolean = isValidId()

fun Int.isValidChatId(): Boolean = isValidId()

/** A chat id that is not yet the server's: the message starts a new chat. */
val Int.isNewChatId: Boolean get() = !isValidChatId()

fun isChatIdValid(chatId: Int?): Boolean = chatId.isValidId()

/** A message id the server gave, so the message was sent. */
fun Int.isSend(): Boolean = isValidId()

fun isSet(id: Int?): Boolean = id.isValidId()

/** The avatar's URL, or null when there is none. */
fun String?.avatarUrl(): String? = this?.takeIf { it.isNotBlank() }

fun avatarImageUrl(size: Int, url: String?, fallback: String?): String? = url.avatarUrl() ?: fallback
