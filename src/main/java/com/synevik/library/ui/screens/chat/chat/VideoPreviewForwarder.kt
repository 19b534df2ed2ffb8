/*
 * Adapts an ActionDispatcher to a function taking VideoPreviewModel, passing each preview to it
 * unchanged.
 */
package com.synevik.library.ui.screens.chat.chat

import com.app.foodmandu.mvpArch.feature.customLocation.ActionDispatcher
import com.gapps.library.api.models.video.VideoPreviewModel

class VideoPreviewForwarder(
    val callback: ActionDispatcher
) : (VideoPreviewModel) -> Unit
{
    override fun invoke(videoPreviewModel: VideoPreviewModel) {
        callback.invoke(videoPreviewModel)
    }
}
