/*
 * Fetches a knowledge-base article preview and wraps it in a KbOutModel. The chats config decides
 * which locale is requested, the locale comes from the KB locale use case, and then the KB API is
 * called with the article id and the chosen locale.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.model.KbOutModel

internal class HcGetArticlePreviewUseCase(
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase,
    private val getSdkConfigUseCase: HcGetSdkConfigUseCase,
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend operator fun invoke(articleId: Int): KbOutModel {
        val chatsConfig = getSdkConfigUseCase.createChatsConfig()
        val isLocalizedPreviewEnabled = chatsConfig.isArticlesLocalizedPreviewEnabled

        val locale = getKbLocaleUseCase.getLocale()
        val target = if (isLocalizedPreviewEnabled) locale.primary else locale.current
        return remoteRepository.kbApi.getKbArticlePreviewAsync(articleId, target).run {
            // The id is the requested articleId, not a value read from the response; url and title
            // come from the response's getPreview and getTitle.
            KbOutModel(url = getPreview(), id = articleId, title = getTitle())
        }
    }
}
