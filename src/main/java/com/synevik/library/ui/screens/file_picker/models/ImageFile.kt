/*
 * A Parcelable MediaFile whose uri is non-null, while MediaFile itself accepts a null uri.
 */
package com.synevik.library.ui.screens.file_picker.models

import android.os.Parcelable

import com.synevik.library.utils.uri.SUri

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ImageFile(
    override val id: Long,
    override val uri: SUri
) : MediaFile(id, uri), Parcelable
