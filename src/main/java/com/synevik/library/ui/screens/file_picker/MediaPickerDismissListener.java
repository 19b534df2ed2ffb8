/*
 * Turns dismissal of the media picker dialog into a cancellation callback on the sheet's listener.
 */
package com.synevik.library.ui.screens.file_picker;

import android.content.DialogInterface;

public final class MediaPickerDismissListener implements DialogInterface.OnDismissListener {

    public final MediaPickerBottomSheet sheet;

    public MediaPickerDismissListener(MediaPickerBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The listener is read when the dismissal happens, not at construction, so one set later
        // is still notified.
        MediaPickerBottomSheet.Listener listener = this.sheet.listener;
        // With no listener set, dismissal does nothing.
        if (listener != null) {
            listener.onPickerCancelled();
        }
    }
}
