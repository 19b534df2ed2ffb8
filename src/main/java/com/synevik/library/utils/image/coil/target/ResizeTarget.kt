package com.synevik.library.utils.image.coil.target

import android.widget.ImageView
import coil3.Image
import coil3.asDrawable
import coil3.target.ImageViewTarget

/** Shows a message's image and gives its view the image's aspect ratio at the view's width. */
class ResizeTarget(view: ImageView) : ImageViewTarget(view) {
    override fun onSuccess(result: Image) {
        val drawable = result.asDrawable(view.resources)
        if (view.width > 0 && drawable.intrinsicWidth > 0) {
            view.layoutParams = view.layoutParams.apply { height = view.width * drawable.intrinsicHeight / drawable.intrinsicWidth }
        }
        super.onSuccess(result)
    }
}
