package com.synevik.library.utils.extensions

/** Up to two initials of a name ("Jane Doe" -> "JD"); "?" for no name. */
fun String?.toInitials(): String {
    val words = this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    if (words.isEmpty()) return "?"
    return words.take(2).joinToString("") { it.first().uppercase() }
}

/** A name as the chat shows it: trimmed, each word capitalised. */
fun String.formatName(): String =
    trim().split(Regex("\\s+")).joinToString(" ") { w -> w.replaceFirstChar { it.uppercase() } }

/** The link with [scheme] in front when it has none. */
fun String.withScheme(scheme: String): String =
    if (contains("://")) this else scheme + this
