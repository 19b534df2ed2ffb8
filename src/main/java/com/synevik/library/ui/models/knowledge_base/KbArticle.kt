/*
 * A Parcelable knowledge-base article that can travel in a Bundle or Intent; url, locale and the
 * locale's code may be null.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class KbArticle(
    val id: Int,
    val title: String,
    val url: String?,
    val locale: Locale?,
): Parcelable {

    @Parcelize
    class Locale(
        val code: String?
    ): Parcelable
}
