// Stand-in for Android-Oembed-Video (com.gapps.library), which no package registry serves.
// Only the members the app uses; oEmbed data is fetched with OkHttp.
package com.gapps.library.api

import android.os.Handler
import android.os.Looper
import com.gapps.library.api.models.video.VideoPreviewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/** Loads the preview (title, thumbnail, size) of a YouTube or Vimeo link from the service's oEmbed endpoint. */
class VideoService(private val client: OkHttpClient = OkHttpClient()) {

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches the preview of [url]; [onSuccess] or [onError] (url, message) is called on the main
     * thread. A link of no known service fails at once.
     */
    fun loadVideoPreview(
        url: String,
        onSuccess: (VideoPreviewModel) -> Unit,
        onError: (String, String) -> Unit,
    ) {
        val hosting = Hosting.of(url)
        if (hosting == null) {
            onError(url, "Not a video link of a known service")
            return
        }
        val request = Request.Builder().url(hosting.oembedUrl(url)).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError(url, e.message ?: "Network error") }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use {
                    if (!it.isSuccessful) {
                        null
                    } else {
                        runCatching { toModel(url, hosting, JSONObject(it.body.string())) }.getOrNull()
                    }
                }
                val code = response.code
                mainHandler.post {
                    if (result != null) onSuccess(result) else onError(url, "oEmbed request failed ($code)")
                }
            }
        })
    }

    private fun toModel(url: String, hosting: Hosting, json: JSONObject): VideoPreviewModel {
        val id = hosting.videoId(url)
        return VideoPreviewModel(url).apply {
            videoId = id
            videoTitle = json.optString("title").ifEmpty { null }
            thumbnailUrl = json.optString("thumbnail_url").ifEmpty { null }
            width = json.optInt("width")
            height = json.optInt("height")
            videoHosting = hosting.serviceName
            linkToPlay = id?.let { hosting.playLink(it) }
        }
    }

    /** The video services a link can belong to. */
    enum class Hosting(val serviceName: String, private val idPattern: Regex) {
        YOUTUBE(
            "YouTube",
            Regex("^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|shorts/|v/)|youtu\\.be/)([\\w-]{11})")
        ),
        VIMEO(
            "Vimeo",
            Regex("^(?:https?://)?(?:www\\.|player\\.)?vimeo\\.com/(?:video/)?(\\d+)")
        );

        fun videoId(url: String): String? = idPattern.find(url.trim())?.groupValues?.get(1)

        fun oembedUrl(url: String): String = when (this) {
            YOUTUBE -> "https://www.youtube.com/oembed"
            VIMEO -> "https://vimeo.com/api/oembed.json"
        }.toHttpUrl().newBuilder()
            .addQueryParameter("url", url.trim())
            .addQueryParameter("format", "json")
            .build()
            .toString()

        fun playLink(id: String): String = when (this) {
            YOUTUBE -> "https://www.youtube.com/embed/$id"
            VIMEO -> "https://player.vimeo.com/video/$id"
        }

        companion object {
            fun of(url: String): Hosting? = entries.firstOrNull { it.videoId(url) != null }
        }
    }
}
