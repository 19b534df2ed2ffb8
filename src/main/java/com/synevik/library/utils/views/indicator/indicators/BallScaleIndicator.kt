/*
 * Draws one filled circle centred in the bounds, sized by the scale field and faded by the alpha
 * field. createAnimators builds two infinite, linear, one-second animators: a float running 0 to 1
 * and an int running 255 to 0. Each is paired with a BallScaleIndicatorListener tagged 0 or 1.
 */
package com.synevik.library.utils.views.indicator.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import app.animation.BallScaleIndicatorListener
import com.synevik.library.utils.views.indicator.Indicator

open class BallScaleIndicator(open val inset: Float) : Indicator() {
    @JvmField
    var scale = 1f

    @JvmField
    var alpha = 255

    override fun draw(canvas: Canvas, paint: Paint) {
        paint.alpha = alpha

        // Scaling about the bounds centre keeps the circle centred as it grows. The radius halves
        // the width in integer arithmetic before subtracting inset, so a width of 101 and an inset
        // of 2 give a radius of 48.
        canvas.scale(scale, scale, bounds.width() / 2f, bounds.height() / 2f)
        paint.alpha = alpha
        canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, bounds.width() / 2 - inset, paint)
    }

    public override fun createAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val scaleAnim = ValueAnimator.ofFloat(
            0f, 1f
        )
        scaleAnim.interpolator = LinearInterpolator()
        scaleAnim.setDuration(1000)
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        // this.animators is the inherited map keyed by animator, not the local list of the same
        // name. Only the local list is returned.
        this.animators[scaleAnim] = BallScaleIndicatorListener(this, 0)
        val alphaAnim = ValueAnimator.ofInt(255, 0)
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.setDuration(1000)
        alphaAnim.repeatCount = ValueAnimator.INFINITE
        this.animators[alphaAnim] = BallScaleIndicatorListener(this, 1)
        animators.add(scaleAnim)
        animators.add(alphaAnim)
        return animators
    }

    companion object {

        const val DEFAULT_START = 0

    }
}
