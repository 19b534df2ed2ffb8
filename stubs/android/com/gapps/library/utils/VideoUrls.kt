// Stand-in for Android-Oembed-Video (com.gapps.library), which no package registry serves.
// Only the members the app uses.
package com.gapps.library.utils

import com.gapps.library.api.VideoService

private val LINK = Regex("https?://[^\\s<>\"')\\]]+")

/** Whether [url] is a link to a video on a service the [VideoService] can preview (YouTube, Vimeo). */
fun isVideoServiceUrl(url: String?): Boolean =
    url != null && VideoService.Hosting.of(url) != null

/** The first link in [text] that [isVideoServiceUrl], or null when there is none. */
fun findVideoServiceUrl(text: String?): String? =
    text?.let { LINK.findAll(it).map { match -> match.value }.firstOrNull(::isVideoServiceUrl) }
