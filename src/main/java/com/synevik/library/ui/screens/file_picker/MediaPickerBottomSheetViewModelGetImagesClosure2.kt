/*
 * Suspend function object that reads up to 20 rows from the external images collection, sorted by
 * DATE_MODIFIED, and wraps each row's id and content uri in an ImageFile. It does no dispatcher
 * switch of its own, so it runs on whatever context invokes it. A null cursor gives an empty list.
 */
package com.synevik.library.ui.screens.file_picker

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.synevik.library.ui.screens.file_picker.models.ImageFile
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.CoroutineScope

internal class MediaPickerBottomSheetViewModelGetImagesClosure2(
    private val resolver: ContentResolver,
) : suspend (CoroutineScope) -> List<ImageFile> {

    override suspend fun invoke(scope: CoroutineScope): List<ImageFile> {
        val list = mutableListOf<ImageFile>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
        )
        val sort = MediaStore.Images.Media.DATE_MODIFIED
        val limitBundle = bundleOf(
            ContentResolver.QUERY_ARG_LIMIT to 20,
            ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(sort)
        )

        resolver.query(collection, projection, limitBundle, null)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // The content uri is the collection uri with the row id appended, which is the
                // form ContentResolver opens.
                val contentUri = ContentUris.withAppendedId(collection, id)

                list.add(
                    ImageFile(
                        id = id,
                        uri = SUri(resolver, contentUri),
                    )
                )
            }
        }
        return list
    }
}
