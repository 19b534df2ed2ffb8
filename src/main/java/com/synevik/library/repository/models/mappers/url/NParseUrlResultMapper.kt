/*
 * Turns a pair of the original URL string and its server parse result into a ParsedUrl. The
 * result's kind label picks the type. Only article results keep the id, language tag and
 * subdomain, while unknown kinds keep just the URL and the type.
 */
package com.synevik.library.repository.models.mappers.url

import android.net.Uri
import com.synevik.library.repository.models.remote.application.NParseUrlResult
import com.synevik.library.ui.models.url.ParsedUrl
import com.synevik.library.utils.Mapper
import kotlin.Pair

internal class NParseUrlResultMapper : Mapper<Pair<String, NParseUrlResult>, ParsedUrl> {

    private fun toParsedUrl(data: Pair<String, NParseUrlResult>): ParsedUrl {
        val urlInitial = data.first
        val result = data.second

        val typeLabel = result.data.kind
        // The first entry whose label equals the kind is chosen, and any unmatched label falls
        // back to UNKNOWN.
        val type = ParsedUrl.Type.entries.find { it.label == typeLabel } ?: ParsedUrl.Type.UNKNOWN
        val kbUserInfo = when (type) {
            ParsedUrl.Type.ARTICLE -> {
                val id = result.data.id
                val language = result.data.langTag
                // The subdomain is the first dot-separated host label, so kb.example.com gives kb,
                // and a URL with no host gives null.
                val subdomain = Uri.parse(urlInitial).host?.split(".")?.get(0)
                ParsedUrl(
                    originalUrl = urlInitial,
                    type = type,
                    articleId = id,
                    subdomain = subdomain,
                    locale = language,
                )
            }

            ParsedUrl.Type.UNKNOWN -> {
                ParsedUrl(
                    originalUrl = urlInitial,
                    type = type,
                    articleId = null,
                    subdomain = null,
                    locale = null,
                )
            }
        }

        return kbUserInfo
    }

    override suspend fun map(input: Pair<String, NParseUrlResult>): ParsedUrl {
        return toParsedUrl(input)
    }
}
