package com.app.foodmandu.feature.cart.successDialog

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Watches the "predict and win" event image of the order-success screen: when it loads the
 * image replaces the event label, when it fails only the label stays.
 */
class PredictWinListener(private val fragment: SuccessDialogFragmentNew) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding?.eventImage?.visibility = View.GONE
        fragment.binding?.eventLabel?.visibility = View.VISIBLE
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        fragment.binding?.eventLabel?.visibility = View.GONE
        fragment.binding?.eventImage?.visibility = View.VISIBLE
        return false
    }
}
