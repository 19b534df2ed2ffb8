/*
 * A Parcelable knowledge-base category; its sections and articles lists are parcelled with it, so
 * their element types must be Parcelable too.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class KbCategory(
    val id: Int,
    val title: String,
    val description: String?,
    val sections: List<KbSection>,
    val articles: List<KbArticle>
): Parcelable
