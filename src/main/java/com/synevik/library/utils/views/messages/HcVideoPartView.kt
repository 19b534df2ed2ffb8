/*
 * Builds a video message part: the layout is inflated unattached, a preview is requested for the
 * URL, and a nonzero text size overrides the layout's.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gapps.library.api.VideoService
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.databinding.LayoutHcPartVideoBinding
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController

internal class HcVideoPartView(
    context: Context,
    videoUrl: String,
    textSize: Float,
    private val listener: HcMessageView.Listener?,
) : FrameLayout(context), ImageContainerHolder, ThemeController.Listener {

    var videoPreviewModel: VideoPreviewModel? = null

    private val binding: LayoutHcPartVideoBinding =
        LayoutHcPartVideoBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )

    init {
        // Inflate was passed false for attaching, so the root appears only because it is added
        // here.
        addView(binding.root)

        // videoPreviewModel stays null until the success callback runs, and stays null if loading
        // fails, since the error callback does nothing.
        VideoService().loadVideoPreview(videoUrl, { videoPreviewModel = it }, { _, _ -> })

        // 0 keeps the text size set in the layout
        if (textSize != 0f) {
            // The size is in pixels, so 42f is 42 px at any density.
            binding.textContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
