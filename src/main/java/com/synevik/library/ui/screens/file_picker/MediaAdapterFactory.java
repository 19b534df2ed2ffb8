/*
 * Lazily supplies the media picker's adapter: each invoke builds a new MediaAdapter from the
 * sheet's theme controller and a callback closure bound to the same sheet.
 */
package com.synevik.library.ui.screens.file_picker;

import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter;

import kotlin.jvm.functions.Function0;

public final class MediaAdapterFactory implements Function0<Object> {

    public final MediaPickerBottomSheet sheet;

    public MediaAdapterFactory(MediaPickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        return new MediaAdapter(this.sheet.getThemeController(), new MediaPickerBottomSheetCreateMediaAdapterClosure(this.sheet));
    }
}
