/*
 * Receives a Glide-loaded drawable for an optional image view. On success it shows the drawable;
 * on failure it hides the view and shows the fallback view. Both paths then recompute the target's
 * height through ImageResizeUtils.
 */
package com.app.foodmandu.util

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class DialogClassShowCampaignDialogClosure(private val targetImage: ImageView?, val dialogClass: DialogClass, val fallbackImage: ImageView?) : CustomTarget<Drawable>() {
    /**
     * Nothing is cleared here, so the target keeps its last drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        targetImage?.visibility = View.GONE
        fallbackImage?.visibility = View.VISIBLE
        targetImage?.let {
            ImageResizeUtils.resizeImageHeight(it.context, it)
        }
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        targetImage?.setImageDrawable(resource)
        targetImage?.let {
            ImageResizeUtils.resizeImageHeight(it.context, it)
        }
    }

}
