/*
 * Shows an indicator drawable centred in a square, which measures 40 dp plus padding unless the
 * parent's spec limits it. show and hide debounce it: show posts the delayed show task after 500
 * ms, and hide either sets GONE at once or posts the delayed hide task for the rest of 500 ms. The
 * indicator's animators run only while the view is attached and VISIBLE. Attach, detach and
 * visibility changes start and stop them, and detach also removes both pending tasks.
 */
package com.synevik.library.utils.views.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.ui.loading.AVLoadingIndicatorTask
import com.synevik.library.utils.views.indicator.indicators.BallScaleMultipleIndicator

/** A view that shows an animated loading [indicator] while it is visible. */
class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * -1 means no show time is recorded, and hide then hides at once; show resets it to -1.
     */
    @JvmField
    var startTime: Long = -1L

    @JvmField
    var postedHide = false

    /**
     * These flags keep each delayed task posted at most once.
     */
    @JvmField
    var postedShow = false

    @JvmField
    var dismissed = false

    private val delayedHide = AVLoadingIndicatorTask(this, 0)
    private val delayedShow = AVLoadingIndicatorTask(this, 1)

    /**
     * The old indicator is stopped and unhooked before the new one gets this view as its callback.
     * The new one starts only if the view is attached and visible now.
     */
    var indicator: Indicator = BallScaleMultipleIndicator(0f)
        set(value) {
            field.stop()
            field.callback = null
            field = value
            value.callback = this
            if (isAttachedToWindow && visibility == VISIBLE) value.start()
            invalidate()
        }

    init {
        // The setter does not run for the initial value, so the first indicator is hooked here;
        // verifyDrawable accepts it, so its invalidations redraw this view.
        indicator.callback = this
    }

    fun setIndicatorColor(color: Int) {
        indicator.color = color
    }

    /** Shows the indicator after a short delay, unless hidden again before. */
    fun show() {
        // A new show cancels any pending hide.
        startTime = -1L
        dismissed = false
        removeCallbacks(delayedHide)
        postedHide = false
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY)
            postedShow = true
        }
    }

    /** Hides the indicator once it has been seen for a moment. */
    fun hide() {
        dismissed = true
        removeCallbacks(delayedShow)
        postedShow = false
        val shownFor = System.currentTimeMillis() - startTime
        // Trace: a show time of 1000 and a hide at 1200 give shownFor 200, so hiding is posted 300
        // ms later. A hide at 1600, or with no show time, hides now.
        if (shownFor >= MIN_SHOW_TIME || startTime == -1L) {
            visibility = GONE
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - shownFor)
            postedHide = true
        }
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who === indicator || super.verifyDrawable(who)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Takes the largest square inside the padding and centres it: 200x100 with no padding
        // gives size 100 at left 50, top 0.
        val size = minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
        val left = paddingLeft + (w - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (h - paddingTop - paddingBottom - size) / 2
        indicator.setBounds(left, top, left + size, top + size)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (DEFAULT_SIZE_DP * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val saveCount = canvas.save()
        // The indicator draws with its bounds' corner as origin and is clipped to its own square.
        canvas.translate(indicator.bounds.left.toFloat(), indicator.bounds.top.toFloat())
        canvas.clipRect(0, 0, indicator.bounds.width(), indicator.bounds.height())
        indicator.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) indicator.start()
    }

    override fun onDetachedFromWindow() {
        indicator.stop()
        removeCallbacks(delayedHide)
        removeCallbacks(delayedShow)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // This callback can come from an ancestor's change; the indicator runs only when the
        // reported visibility is VISIBLE and the view is attached.
        if (visibility == VISIBLE && isAttachedToWindow) indicator.start() else indicator.stop()
    }

    private companion object {
        const val MIN_SHOW_TIME = 500L
        const val MIN_DELAY = 500L
        const val DEFAULT_SIZE_DP = 40
    }
}
