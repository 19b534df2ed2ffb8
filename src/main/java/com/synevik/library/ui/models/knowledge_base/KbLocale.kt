/*
 * Parcelable data class that pairs a primary locale string with a current one.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class KbLocale(
    val primary: String,
    val current: String
): Parcelable
