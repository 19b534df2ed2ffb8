package com.synevik.library.ui.models.knowledge_base

/** One row of a knowledge base category screen: header (0), section header (1), article (2) or section footer (3). */
class CategoryDetailBlock(
    val type: Int,
    val title: String?,
    val description: String?,
    val sectionId: Int,
    val articlesCount: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
)
