package com.synevik.library.utils.bottom_dialog

import android.content.Context
import android.view.View
import bottomsheet.BottomSheetRunnable
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A bottom sheet dialog that opens fully expanded (also in landscape) and skips the collapsed state. */
open class BottomSheetDialogFixed(context: Context) : BottomSheetDialog(context) {

    override fun onStart() {
        super.onStart()
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.post(BottomSheetRunnable(sheet, 0))
    }
}
