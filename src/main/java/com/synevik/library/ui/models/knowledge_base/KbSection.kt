/*
 * Parcelable snapshot of one knowledge base section, with its ordering and publishing fields, its
 * parent category by id and slug, optional rating counts and nested articles. Every nested type
 * must be Parcelable too.
 */
package com.synevik.library.ui.models.knowledge_base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class KbSection(
    val sectionId: Int,
    val title: String,
    val slug: String,
    val sortOrder: Int,
    val authorIds: List<Int>,
    val version: Int,
    val lastModified: Long,
    val categorySlug: String,
    val categoryId: Int,
    val updatedAt: String,
    val ratings: KbRatingsCount?,
    val createdAt: String,
    val isPublished: Boolean,
    val articles: List<KbArticle>
): Parcelable
