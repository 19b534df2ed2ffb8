/*
 * Open base model holding an id and a nullable SUri for picked media.
 */
package com.synevik.library.ui.screens.file_picker.models

import com.synevik.library.utils.uri.SUri

internal open class MediaFile(
    open val id: Long,
    open val uri: SUri?
)
