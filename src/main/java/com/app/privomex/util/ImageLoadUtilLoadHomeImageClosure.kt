/*
 * Glide request listener that fades the given image view in from transparent over one second, with
 * an accelerating curve, when a load succeeds, and prints the stack trace when it fails.
 */
package com.app.foodmandu.util

import android.graphics.drawable.Drawable
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadUtilLoadHomeImageClosure(val imageView: ImageView) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Throws NullPointerException if Glide reports a failure without an exception.
        e!!.printStackTrace()
        // Returning false in both callbacks leaves Glide to update the target as usual.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        val alpha = AlphaAnimation(0.0f, 1.0f)
        alpha.interpolator = AccelerateInterpolator()
        alpha.duration = 1000
        imageView.startAnimation(alpha)
        return false
    }

}
