/*
 * Loads remote images into views through Glide, hiding the view or showing a placeholder when the
 * URL is blank. Each function builds its own Glide request from the given view or context and
 * force-unwraps it, so a null one throws once a request is built. The last function fetches an
 * icon as a bitmap and scales it up. It puts the icon after the given text as an inline image,
 * then adds clickable spans so taps on the name and on the icon reach separate listener callbacks.
 * No state is kept between calls.
 */
package com.app.foodmandu.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.StrictMode
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.app.foodmandu.R
import com.app.foodmandu.model.listener.OnProductNameClickListener
import com.app.foodmandu.util.extensions.hideView
import com.app.foodmandu.util.extensions.showView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.makeramen.roundedimageview.RoundedImageView

object ImageLoadUtils {

    fun loadImage(view: ImageView?, url: String?) {
        // A URL made only of whitespace counts as blank. A null view is tolerated on this branch
        // but not on the other one, where view!! throws.
        if (url?.trim().isNullOrEmpty()) {
            view?.visibility = View.GONE
        } else {
            Glide.with(view!!.context)
                .load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        view?.hideView()
                        // Returning false leaves the request unhandled, so Glide still applies its
                        // usual result to the target after the view is hidden.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {

                        view?.showView()
                        // Returning false lets Glide set the drawable into the view as usual; this
                        // callback only changes visibility.
                        return false
                    }
                })
                .into(view)
        }
    }

    fun loadImageWithPlaceholder(url: String?, view: ImageView?, placeholder: Int) {
        if (url?.trim().isNullOrEmpty()) {
            // With a blank URL the placeholder resource is loaded as the image itself, so the view
            // shows it instead of staying empty.
            Glide.with(view!!.context)
                .load(placeholder)
                .placeholder(placeholder)
                .into(view)
        } else {
            Glide.with(view!!.context)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(view)
        }
    }

    fun loadRoundedImage(url: String?, view: RoundedImageView?) {
        // override asks Glide for a 100x100 decode, and centerInside fits the image within those
        // bounds while keeping its aspect ratio.
        Glide.with(view!!.context)
            .load(url)
            .placeholder(R.drawable.empty_icon)
            .override(100, 100)
            .centerInside()
            .into(view)

    }

    fun setProductDeliveryScheduleIcon(context: Context?,text: String?,targetView: TextView?, iconUrl: String?,listener: OnProductNameClickListener?) {
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().permitAll().build())
        // Nothing happens to targetView until the bitmap arrives in onResourceReady.
        var iconContract = Glide.with(context!!).asBitmap().load(iconUrl)
        iconContract.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The icon grows by half in each direction, with truncation: a 40x40 bitmap
                // becomes 60x60 and a 25-pixel side becomes 37. Passing false for filtering gives
                // an unsmoothed scale.
                val newWidth = (resource.width * 1.5).toInt()
                val newHeight = (resource.height * 1.5).toInt()
                val resizedBitmap = Bitmap.createScaledBitmap(resource, newWidth, newHeight, false)

                // The trailing '-' is the placeholder character replaced by the icon
                val finalText = "$text-"

                val spannableString = SpannableString(finalText)
                val imageSpan = ImageSpan(resizedBitmap, ImageSpan.ALIGN_BOTTOM)

                // ClickableSpans only receive taps because the movement method is set to
                // LinkMovementMethod after the text is assigned.
                val cs = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onIconClicked()
                    }
                }

                val csName = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onNameClicked()
                    }

                    // Overriding the draw state gives the name the highlighted color with no
                    // underline. The icon span keeps the default link styling.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getColor(R.color.highlighted) // Change text color here
                        ds.isUnderlineText = false
                    }
                }

                val csSpace = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener?.onNameClicked()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = context.getColor(R.color.highlighted) // Change text color here
                        ds.isUnderlineText = false
                    }
                }




                // The range length-1 to length covers only the trailing '-'. For "Pizza" the text
                // is "Pizza-" (length 6), so the image spans 5 to 6.
                spannableString.setSpan(
                    imageSpan,
                    spannableString.length - 1,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Set the click listener for the icon
                spannableString.setSpan(cs, spannableString.getSpanStart(imageSpan), spannableString.getSpanEnd(imageSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // The name span stops where the icon starts (0 to 5 for "Pizza-"). The ranges do
                // not overlap, so a tap reaches only one callback.
                spannableString.setSpan(csName, 0, spannableString.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(csSpace, spannableString.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                // Set the modified text to the TextView
                targetView?.text = spannableString
                // Enable click detection
                targetView?.movementMethod = LinkMovementMethod.getInstance()

            }
            // Both callbacks are empty, so a failed or cleared icon load leaves the TextView's
            // current text as it was.
            override fun onLoadCleared(placeholder: Drawable?) {}

            override fun onLoadFailed(errorDrawable: Drawable?) {}
        })
    }
}
