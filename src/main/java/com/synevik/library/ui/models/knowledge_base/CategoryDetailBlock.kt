package com.synevik.library.ui.models.knowledge_base

/** One row of a knowledge base category screen: header (1), section (2) or article (3). */
internal class CategoryDetailBlock(
    val type: Int,
    val title: String?,
    val description: String?,
    val sectionId: Int,
    val articlesCount: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
)
