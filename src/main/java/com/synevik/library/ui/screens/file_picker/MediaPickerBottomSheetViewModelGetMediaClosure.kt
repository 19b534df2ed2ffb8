/*
 * Loads the picker's media list and reports progress through the view model's loadingEvent. It
 * sets Loading first, then Loaded with the rows from getVideos, or Error if anything throws. The
 * rows are re-sorted by compareNewestFirst, which orders by descending id.
 */
package com.synevik.library.ui.screens.file_picker

import com.synevik.library.repository.models.LoadingState
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import kotlinx.coroutines.CoroutineScope

internal class MediaPickerBottomSheetViewModelGetMediaClosure(
    private val viewModel: MediaPickerBottomSheetViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.loadingEvent.setValue(LoadingState.Loading())
            val resolver = viewModel.context.contentResolver
            val videos = viewModel.getVideos(resolver)

            val combined = videos.toMutableList()
            combined.sortWith(::compareNewestFirst)

            viewModel.loadingEvent.setValue(LoadingState.Loaded(combined))
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            viewModel.loadingEvent.setValue(LoadingState.Error())
        }
    }

    companion object {
        @JvmStatic
        fun compareNewestFirst(a: MediaFile, b: MediaFile): Int = (b.id - a.id).toInt()
    }
}
