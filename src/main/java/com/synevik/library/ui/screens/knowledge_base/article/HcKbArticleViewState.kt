/*
 * Loading, loaded and error states of one article; Loaded and Error compare by identity, not
 * content.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import com.synevik.library.ui.models.knowledge_base.KbArticle

/** Loading state of one knowledge base article. */
sealed class HcKbArticleViewState {
    data object Loading : HcKbArticleViewState()
    class Loaded(val article: KbArticle) : HcKbArticleViewState()
    class Error(val exception: Exception) : HcKbArticleViewState()
}
