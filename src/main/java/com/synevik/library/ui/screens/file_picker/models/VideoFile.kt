/*
 * Parcelable MediaFile for videos that narrows uri to a non-null SUri and adds a duration string
 * and an optional thumbnail Bitmap.
 */
package com.synevik.library.ui.screens.file_picker.models

import android.graphics.Bitmap
import android.os.Parcelable

import com.synevik.library.utils.uri.SUri

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VideoFile(
    override val id: Long,
    override val uri: SUri,
    val duration: String,
    val thumbnail: Bitmap?
) : MediaFile(id, uri), Parcelable
