/*
 * Holds state shared by the load and rate closures and the bottom menu handler: the use cases, the
 * current article and the view state LiveData.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetAgentUseCase
import com.synevik.library.repository.use_cases.HcGetKbArticleUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcRateArticleUseCase
import com.synevik.library.repository.use_cases.HcUpdateArticleViewersUseCase
import com.synevik.library.ui.models.knowledge_base.KbArticle

internal class HcKbArticleViewModel(
    val articleUseCase: HcGetKbArticleUseCase,
    val localeUseCase: HcGetKbLocaleUseCase,
    val agentUseCase: HcGetAgentUseCase,
    val rateUseCase: HcRateArticleUseCase,
    val viewersUseCase: HcUpdateArticleViewersUseCase,
) : BaseViewModel() {
    /**
     * Null until a load succeeds, and rating and the menu do nothing while it is null.
     */
    var article: KbArticle? = null
    val state = MutableLiveData<HcKbArticleViewState>()
    /**
     * Stays at -1 until a load succeeds, then holds the id of the fetched article.
     */
    var articleId: Int = -1
    var pendingRateId: Int = -1
}
