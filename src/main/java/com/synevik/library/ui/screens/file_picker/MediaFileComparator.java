/*
 * Adapts a two-argument Kotlin function for ordering media: both arguments are cast to MediaFile
 * and compared by compareNewestFirst.
 */
package com.synevik.library.ui.screens.file_picker;

import com.synevik.library.ui.screens.file_picker.models.MediaFile;

import kotlin.jvm.functions.Function2;

public final class MediaFileComparator implements Function2<Object, Object, Object> {

    public MediaFileComparator() {
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // An argument that is not a MediaFile throws ClassCastException here.
        return MediaPickerBottomSheetViewModelGetMediaClosure.compareNewestFirst((MediaFile) obj1, (MediaFile) obj2);
    }
}
