package com.synevik.library.utils.uri

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import com.synevik.library.utils.koinApp

/** A content uri picked or shared into the chat, with the name, size and type its provider tells. */
class SUri(@Transient private val pickedThrough: ContentResolver?, val uri: Uri) : Parcelable {

    /** The resolver it was picked through; a copy the SDK read back from its store (Gson, which leaves it out) takes the app's. */
    private val resolver: ContentResolver
        get() = pickedThrough ?: koinApp().get<Context>().contentResolver

    constructor(context: Context, uri: Uri) : this(context.contentResolver, uri)

    val mimeType: String?
        get() = resolver.getType(uri)

    val name: String?
        get() = query(OpenableColumns.DISPLAY_NAME) { it.getString(0) } ?: uri.lastPathSegment

    val size: Long
        get() = query(OpenableColumns.SIZE) { it.getLong(0) } ?: 0L

    /** The file's extension, from its type or else its name. */
    val extension: String?
        get() = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
            ?: name?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }

    /** The kind of resource the server files it under: "image", "video" or "raw". */
    val resourceType: String
        get() = when {
            mimeType?.startsWith("image/") == true -> "image"
            mimeType?.startsWith("video/") == true -> "video"
            else -> "raw"
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    private fun <T> query(column: String, read: (android.database.Cursor) -> T): T? =
        runCatching {
            resolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isNull(0)) read(cursor) else null
            }
        }.getOrNull()

    override fun equals(other: Any?): Boolean = other is SUri && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()

    override fun toString(): String = uri.toString()

    companion object CREATOR : Parcelable.Creator<SUri> {
        override fun createFromParcel(source: Parcel): SUri =
            SUri(koinApp().get<Context>(), source.readParcelable(Uri::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SUri?> = arrayOfNulls(size)
    }
}
