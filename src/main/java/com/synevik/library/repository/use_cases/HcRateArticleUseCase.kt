package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcRateArticleUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend fun rateArticle(kbArticleId: Int, rating: Int, langTag: String) =
        remoteRepository.rateKbArticle(kbArticleId, rating, langTag, -1)
}
