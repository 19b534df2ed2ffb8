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
        MediaPickerBottomSheet sheet = this.sheet;

        return new MediaAdapter(sheet.getThemeController(), new MediaPickerBottomSheetCreateMediaAdapterClosure(sheet));
    }
}
