/*
 * Passes media picker clicks to the bottom sheet. A file is selected by its uri and ignored when
 * the uri is null; the camera tile requests the camera.
 */
package com.synevik.library.ui.screens.file_picker

import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter
import com.synevik.library.ui.screens.file_picker.models.MediaFile

internal class MediaPickerBottomSheetCreateMediaAdapterClosure(
    private val sheet: MediaPickerBottomSheet
) : MediaAdapter.Listener {

    override fun onMediaClick(file: MediaFile) {
        file.uri?.let { sheet.onFileSelected(it) }
    }

    override fun onCameraClick() {
        sheet.requestCamera()
    }
}
