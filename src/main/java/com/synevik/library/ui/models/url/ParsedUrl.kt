/*
 * Holds a URL string with its classified type and optional article id, subdomain and locale, made
 * Parcelable so Android can bundle it.
 */
package com.synevik.library.ui.models.url

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParsedUrl(
    val originalUrl: String,
    val type: Type,
    val articleId: Int?,
    val subdomain: String?,
    val locale: String?,
) : Parcelable {
    /**
     * Each type carries a lowercase text label separate from its enum constant name.
     */
    enum class Type(val label: String) {
        UNKNOWN("unknown"),
        ARTICLE("article");

        companion object
    }

    companion object
}
