/*
 * A TextView that pulses its opacity for as long as it is attached to a window.
 */
package com.app.foodmandu.util.customView

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView

/*
* TextView whose text fades in and out while it is shown
* */
class FadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The alpha goes from 1 down to 0.2 in 800 ms and back, without end, so each full pulse takes
     * 1.6 s.
     */
    private val fade = AlphaAnimation(1f, 0.2f).apply {
        duration = 800L
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation(fade)
    }

    override fun onDetachedFromWindow() {
        // The animation is cleared on detach and started again on every attach.
        clearAnimation()
        super.onDetachedFromWindow()
    }
}
