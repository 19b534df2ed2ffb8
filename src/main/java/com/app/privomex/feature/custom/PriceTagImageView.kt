/*
 * A compound view that inflates a layout with an image and a price label, loads a remote image
 * with a placeholder and fades it in once it arrives, and shows or hides the price text. The child
 * views are looked up only in onFinishInflate, so setFoodImage and setFoodPrice depend on that
 * having run: before it, setFoodImage throws on the null image view and setFoodPrice does nothing.
 */
package com.app.foodmandu.feature.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.foodmandu.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PriceTagImageView(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs) {

    var foodImageView: ImageView? = null

    var priceView: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        foodImageView = findViewById(R.id.foodImageView)
        priceView = findViewById(R.id.priceView)
    }

    init {
        // Passing this as the root attaches the layout's children straight to this RelativeLayout.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(
            R.layout.price_tag_image_view, this
        )
    }

    public fun setFoodImage(imageUrl: String) {
        // An empty URL skips loading and leaves whatever image is already shown.
        if (imageUrl.isNotEmpty()) {
            Glide.with(foodImageView!!.context).load(imageUrl).placeholder(R.drawable.ic_placeholder_false_color).listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false lets Glide still update the target as it normally would
                    // after a failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Fades from fully transparent to opaque over DateUtils.SECOND_IN_MILLIS,
                    // which is 1000 ms, on every successful load, including loads served from
                    // cache.
                    val animation1: Animation = AlphaAnimation(0.0f, 1.0f)
                    animation1.interpolator = AccelerateInterpolator()
                    animation1.duration = DateUtils.SECOND_IN_MILLIS
                    foodImageView?.startAnimation(animation1)
                    return false
                }
            }).into(foodImageView!!)
        }
    }

    public fun setFoodPrice(price: String) {
        if(price.isNotEmpty()){
            priceView?.visibility = View.VISIBLE
            priceView?.text = price
        } else {
            // INVISIBLE keeps the label's space in the layout, so the image does not shift when no
            // price is shown.
            priceView?.visibility = View.INVISIBLE
            priceView?.text = ""
        }
    }
}
