/*
 * Draws the parent's circle as a ring and fades it in rather than out. draw puts the shared paint
 * into stroke mode, with a width equal to inset, before delegating. createAnimators mirrors the
 * parent's pair of one-second infinite animators, except that the alpha animator runs 0 to 255.
 */
package com.synevik.library.utils.views.indicator.indicators

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.LinearInterpolator
import app.animation.BallScaleRippleIndicatorListener

class BallScaleRippleIndicator(inset: Float) : BallScaleIndicator(inset) {

    override fun draw(canvas: Canvas, paint: Paint) {
        // The style and width stay on the passed paint after drawing. With a width of 100 and an
        // inset of 4, the parent's radius is 46, so the 4-pixel stroke spans 44 to 48 and stays
        // inside the bounds.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = inset
        super.draw(canvas, paint)
    }

    override fun createAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val scaleAnim = ValueAnimator.ofFloat(0f, 1f)
        scaleAnim.interpolator = LinearInterpolator()
        scaleAnim.setDuration(1000)
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        val updateListener = BallScaleRippleIndicatorListener(this, 0)
        this.animators[scaleAnim] = updateListener
        // This runs opposite to the parent's 255 to 0, so the ring becomes more opaque over each
        // cycle.
        val alphaAnim = ValueAnimator.ofInt(0, 255)
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.setDuration(1000)
        alphaAnim.repeatCount = ValueAnimator.INFINITE
        this.animators[alphaAnim] = BallScaleRippleIndicatorListener(this, 1)
        animators.add(scaleAnim)
        animators.add(alphaAnim)
        return animators
    }

    companion object {

        const val DEFAULT_START2 = 0
    }
}
