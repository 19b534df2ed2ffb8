/*
 * Holds a millisecond delay and an integer count, parcelable via generated Parcelize code.
 */
package com.synevik.library.ui.models.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ChatCreationThreshold(
    val creationDelayMillis: Long,
    val chatExcessCount: Int
) : Parcelable
