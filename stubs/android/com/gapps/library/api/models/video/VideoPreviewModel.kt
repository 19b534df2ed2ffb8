// Stand-in for Android-Oembed-Video (com.gapps.library), which no package registry serves.
// Only the members the app uses.
package com.gapps.library.api.models.video

/** The oEmbed preview of one video link. */
class VideoPreviewModel(
    /** The link the preview is for. */
    var url: String? = null,
) {
    /** Id of the video on its service (null when the link could not be loaded). */
    var videoId: String? = null
    var videoTitle: String? = null
    var thumbnailUrl: String? = null
    /** Name of the service: "YouTube", "Vimeo". */
    var videoHosting: String? = null
    /** The link that plays the video (the service's embed player). */
    var linkToPlay: String? = null
    var width: Int = 0
    var height: Int = 0
}
