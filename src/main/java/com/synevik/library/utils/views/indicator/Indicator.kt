/*
 * Base drawable for loading animations: a subclass draws a frame with the shared fill paint and
 * may supply animators, putting an update listener for each one in animators. start creates the
 * animator list once, attaches each animator's listener from the map and starts them all, unless
 * one has already started. stop removes the update listeners and ends the started animators.
 * Colour, alpha and colour filter all go to the one paint.
 */
package com.synevik.library.utils.views.indicator

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

/** An animated loading drawable: subclasses draw one frame and give the animators that move it. */
abstract class Indicator : Drawable(), Animatable {

    /** Each animator with the listener that moves this indicator. */
    val animators = HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>()

    /**
     * Null until the first start; the same list is reused afterwards, so createAnimators runs
     * once.
     */
    private var runningAnimators: ArrayList<ValueAnimator>? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            invalidateSelf()
        }

    abstract fun draw(canvas: Canvas, paint: Paint)

    protected open fun createAnimators(): ArrayList<ValueAnimator> = ArrayList()

    override fun draw(canvas: Canvas) {
        draw(canvas, paint)
    }

    override fun start() {
        val list = runningAnimators ?: createAnimators().also { runningAnimators = it }
        // A second start while running does nothing, so listeners are not added twice.
        if (list.any { it.isStarted }) return
        list.forEach { animator ->
            animators[animator]?.let { animator.addUpdateListener(it) }
            animator.start()
        }
        invalidateSelf()
    }

    override fun stop() {
        runningAnimators?.forEach { animator ->
            if (animator.isStarted) {
                // Listeners are removed because the next start adds them again.
                animator.removeAllUpdateListeners()
                animator.end()
            }
        }
    }

    override fun isRunning(): Boolean = runningAnimators?.any { it.isRunning } == true

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.OPAQUE
}
