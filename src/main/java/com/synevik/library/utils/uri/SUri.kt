package com.synevik.library.utils.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** A content uri picked or shared into the chat, with the name, size and type its provider tells. */
class SUri(private val resolver: ContentResolver, val uri: Uri) {

    constructor(context: Context, uri: Uri) : this(context.contentResolver, uri)

    val mimeType: String?
        get() = resolver.getType(uri)

    val name: String?
        get() = query(OpenableColumns.DISPLAY_NAME) { it.getString(0) } ?: uri.lastPathSegment

    val size: Long
        get() = query(OpenableColumns.SIZE) { it.getLong(0) } ?: 0L

    private fun <T> query(column: String, read: (android.database.Cursor) -> T): T? =
        runCatching {
            resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) read(cursor) else null
            }
        }.getOrNull()

    override fun equals(other: Any?): Boolean = other is SUri && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = uri.toString()
}
