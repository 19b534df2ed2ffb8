/*
 * Styles the bottom sheet once its dialog is shown: it clears the sheet container's background,
 * colours the navigation bar from the theme, and sizes the container to wrap its content in
 * height, capping its width at a dimension resource when that is positive.
 */
package com.synevik.library.ui.screens.file_picker

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synevik.library.R

internal class BottomSheetShowListener(
    private val sheet: MediaPickerBottomSheet
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val context = sheet.context ?: return
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        dialog.window?.navigationBarColor =
            sheet.themeController.colorDelegate.getColor("messageArea.messageMenuBackgroundColor")

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val maxWidth = context.resources.getDimensionPixelSize(R.dimen.activity_max_side)
        // A zero or negative dimension leaves the width as the dialog set it.
        if (maxWidth > 0) {
            layoutParams.width = maxWidth
        }

        bottomSheet.layoutParams = layoutParams
    }
}
