package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcUpdateArticleViewersUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend fun recordArticleViewers(articleId: Int, locale: String?) {
        if (locale == null) return
        remoteRepository.kbApi.updateArticleViewers(locale, articleId)
    }
}
