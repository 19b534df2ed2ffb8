/*
 * Routes the outcome of four kinds of activity results to a MediaPickerBottomSheet, choosing the
 * handling by the id given at construction. Each branch casts the untyped result to the type its
 * contract yields, so the id must match the launcher the listener is registered with, or the cast
 * throws. Results are silently dropped when the sheet has no context.
 */
package com.synevik.library.ui.screens.file_picker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.synevik.library.utils.uri.SUri

internal class ActivityResultListener(
    private val sheet: MediaPickerBottomSheet,
    private val id: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (id) {
            // Camera capture finished
            0 -> {
                val captured = result as Boolean
                val uri = sheet.imageUri
                if (captured && uri != null) {
                    val context = sheet.context
                    if (context != null) {
                        // A capture reports straight to the listener and closes the sheet, unlike
                        // ids 1 and 2, which go through onFileSelected.
                        sheet.listener?.onFileChosen(SUri(context, uri))
                        sheet.dismiss()
                    }
                }
            }

            // Result of a picker activity started with an intent
            1 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val data = activityResult.data?.data
                    if (data != null) {
                        val context = sheet.context
                        if (context != null) {
                            sheet.onFileSelected(SUri(context, data))
                        }
                    }
                }
            }

            // Picked content uri
            2 -> {
                val uri = result as Uri?
                if (uri != null) {
                    val context = sheet.context
                    if (context != null) {
                        sheet.onFileSelected(SUri(context, uri))
                    }
                }
            }

            // Camera permission request
            else -> {
                // Any id other than 0, 1 or 2 lands here and is treated as a permission answer.
                val granted = result as Boolean
                if (granted) {
                    sheet.launchCamera()
                }
            }
        }
    }
}
