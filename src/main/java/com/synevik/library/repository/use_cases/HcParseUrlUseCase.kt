/*
 * Sends a URL to the knowledge base API for parsing, then maps the URL paired with the server's
 * answer into a ParsedUrl.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.models.mappers.url.NParseUrlResultMapper
import com.synevik.library.ui.models.url.ParsedUrl

internal class HcParseUrlUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend fun parseUrl(url: String): ParsedUrl =
        NParseUrlResultMapper().map(url to remoteRepository.kbApi.parseUrlAsync(url))
}
