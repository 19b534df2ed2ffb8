/*
 * Draws three concentric circles, each with its own scale and alpha held in the public scales and
 * alphas arrays. For each circle, createAnimators builds a looping 1000 ms scale animator (0 to 1)
 * and alpha animator (255 to 0), and stores a listener with the circle index, a 0 or 1 flag and
 * this indicator in the inherited animators map.
 */
package com.synevik.library.utils.views.indicator.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import app.animation.BallScaleMultipleIndicatorListener
import com.synevik.library.utils.views.indicator.Indicator

class BallScaleMultipleIndicator(private val inset: Float) : Indicator() {

    /**
     * One scale factor per circle; draw reads index i for circle i.
     */
    val scales = floatArrayOf(1f, 1f, 1f)

    val alphas = intArrayOf(255, 255, 255)

    override fun draw(canvas: Canvas, paint: Paint) {
        for (i in 0..2) {
            paint.alpha = alphas[i]
            canvas.save()
            // Scaling about the centre shrinks the circle in place, and save/restore stops one
            // circle's scale from carrying into the next.
            canvas.scale(scales[i], scales[i], bounds.width() / 2f, bounds.height() / 2f)
            // With width 100 and inset 5, a full-scale circle has radius 50 - 5 = 45.
            canvas.drawCircle(bounds.width() / 2f, bounds.height() / 2f, bounds.width() / 2 - inset, paint)
            canvas.restore()
        }
    }

    public override fun createAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()

        // Start delays of 0, 200 and 400 ms offset the three circles within each 1000 ms cycle.
        val DELAYS = longArrayOf(0, 200, 400)

        for (i in 0..2) {
            val scaleAnim = ValueAnimator.ofFloat(0f, 1f)
            scaleAnim.interpolator = LinearInterpolator()
            scaleAnim.setDuration(1000)
            scaleAnim.repeatCount = ValueAnimator.INFINITE

            val updateListener = BallScaleMultipleIndicatorListener(i, 0, this)
            this.animators[scaleAnim] = updateListener

            scaleAnim.startDelay = DELAYS[i]

            val alphaAnim = ValueAnimator.ofInt(255, 0)
            alphaAnim.interpolator = LinearInterpolator()
            alphaAnim.setDuration(1000)
            alphaAnim.repeatCount = ValueAnimator.INFINITE
            this.animators[alphaAnim] = BallScaleMultipleIndicatorListener(i, 1, this)

            scaleAnim.startDelay = DELAYS[i]

            animators.add(scaleAnim)
            animators.add(alphaAnim)
        }

        return animators
    }

    companion object {

        const val DEFAULT_START = 0
    }
}
