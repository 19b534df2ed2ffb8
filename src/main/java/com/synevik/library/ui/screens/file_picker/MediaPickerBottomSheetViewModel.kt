/*
 * Holds the context, a config use case and a loading event for the media picker, and queries the
 * device media store for recent images and videos. getVideos asks the external files collection
 * for at most 20 image or video rows, newest modification first. It turns each row into a
 * VideoFile with a formatted duration and thumbnail, or into an ImageFile. The query runs on the
 * IO dispatcher, so callers suspend until the list is built, and
 * MediaPickerBottomSheetViewModelGetMediaClosure publishes the result through loadingEvent.
 */
package com.synevik.library.ui.screens.file_picker

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.core.os.bundleOf
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.file_picker.models.ImageFile
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.ui.screens.file_picker.models.VideoFile
import com.synevik.library.utils.live_data.LiveEvent
import com.synevik.library.utils.uri.SUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaPickerBottomSheetViewModel(
    val context: Context,
    val getSdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {

    /**
     * MediaPickerBottomSheetViewModelGetMediaClosure sets this to Loading, then Loaded or Error.
     */
    val loadingEvent = LiveEvent<LoadingState<List<MediaFile>>>()

    // Queries the newest images and videos from the external media store.
    internal suspend fun getVideos(resolver: ContentResolver): List<MediaFile> = withContext(Dispatchers.IO) {
        val list = mutableListOf<MediaFile>()
        val collection: Uri = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
        )
        val sort = MediaStore.Files.FileColumns.DATE_MODIFIED
        val selection =
            "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ? OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?"
        val selectionArgs = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString(),
        )

        // Bundle-form query arguments: limit 20, sorted by DATE_MODIFIED descending, with the two
        // MEDIA_TYPE placeholders bound to the image and video constants; this query form needs
        // API 26 or later.
        val limitBundle = bundleOf(
            ContentResolver.QUERY_ARG_LIMIT to 20,
            ContentResolver.QUERY_ARG_SORT_COLUMNS to arrayOf(sort),
            ContentResolver.QUERY_ARG_SORT_DIRECTION to ContentResolver.QUERY_SORT_DIRECTION_DESCENDING,
            ContentResolver.QUERY_ARG_SQL_SELECTION to selection,
            ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS to selectionArgs
        )

        // A null cursor yields an empty list, and use closes the cursor even if a row throws.
        resolver.query(collection, projection, limitBundle, null)?.use { cursor ->
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val uri = ContentUris.withAppendedId(collection, id)
                // Rows whose MIME type contains neither video nor image match no branch of the
                // when below and are skipped.
                val mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE))!!

                when {
                    mime.contains("video") -> {
                        val durationMs = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))
                        // For 3,725,000 ms: seconds = 3725 % 60 = 5, minutes = 62 % 60 = 2 and
                        // hours = 1, giving 01:02:05; for 65,000 ms hours is 0, giving 01:05.
                        // Durations of 24 hours or more wrap the hour field.
                        val seconds = (durationMs / 1000).toInt() % 60
                        val minutes = (durationMs / (1000 * 60) % 60)
                        val hours = (durationMs / (1000 * 60 * 60) % 24)
                        val durationString = if (hours == 0L) {
                            String.format("%02d:%02d", minutes, seconds)
                        } else {
                            String.format("%02d:%02d:%02d", hours, minutes, seconds)
                        }

                        // Thumbnail failures are logged and give a null thumbnail rather than
                        // dropping the video.
                        val bitmap = try {
                            val options = BitmapFactory.Options().apply {
                                // A sample size of 1 decodes the thumbnail without downscaling.
                                inSampleSize = 1
                            }
                            MediaStore.Video.Thumbnails.getThumbnail(
                                resolver,
                                id,
                                MediaStore.Video.Thumbnails.MINI_KIND,
                                options
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }

                        list.add(
                            VideoFile(
                                id = id,
                                uri = SUri(resolver, uri),
                                duration = durationString,
                                thumbnail = bitmap,
                            )
                        )
                    }

                    mime.contains("image") -> {
                        list.add(
                            ImageFile(
                                id = id,
                                uri = SUri(resolver, uri),
                            )
                        )
                    }
                }
            }
        }

        list
    }
}
