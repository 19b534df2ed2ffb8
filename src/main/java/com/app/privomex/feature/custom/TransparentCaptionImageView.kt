/*
 * Builds in code an image with a caption bar over its bottom edge. A center-cropped ImageView
 * fills the frame, and a vertical bar of two white text lines on half-transparent black sits at
 * the bottom. Images come either from a URL through Glide or from a drawable resource. setCaptions
 * shows only the lines that have text.
 */
package com.app.foodmandu.feature.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/** An image with up to two caption lines on a translucent bar across its bottom. */
class TransparentCaptionImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val captionView1 = TextView(context).apply { setTextColor(Color.WHITE) }
    val captionView2 = TextView(context).apply { setTextColor(Color.WHITE) }
    private val captionBar = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // In ARGB, 0x80000000 is black at alpha 0x80, about half opaque. toInt is needed because
        // the literal is above Int's maximum and is typed as a Long.
        setBackgroundColor(0x80000000.toInt())
        addView(captionView1)
        addView(captionView2)
    }

    init {
        // Added first, so the caption bar added next is drawn above the image.
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(captionBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setImage(url: String) {
        Glide.with(context).load(url).into(imageView)
    }

    fun setImageWithoutAnim(url: String?) {
        Glide.with(context).load(url).dontAnimate().into(imageView)
    }

    fun setImage(resId: Int) {
        imageView.setImageResource(resId)
    }

    fun setCaptions(caption1: String?, caption2: String?) {
        captionView1.text = caption1
        captionView2.text = caption2
        captionView1.visibility = if (caption1.isNullOrEmpty()) GONE else VISIBLE
        captionView2.visibility = if (caption2.isNullOrEmpty()) GONE else VISIBLE
        // The bar is hidden when both captions are null or empty, so an uncaptioned image shows no
        // dark strip.
        captionBar.visibility = if (caption1.isNullOrEmpty() && caption2.isNullOrEmpty()) GONE else VISIBLE
    }
}
