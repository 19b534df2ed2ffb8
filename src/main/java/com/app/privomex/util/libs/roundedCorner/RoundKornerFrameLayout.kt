/*
 * Keeps a rounded-rectangle Path sized to the view, rebuilt on every size change and every
 * cornerRadius change. Both draw and dispatchDraw save the canvas, clip it to that path, pass the
 * drawing to a RoundCornerDrawCallback tagged 0 or 1, and then restore the canvas. The companion
 * functions let outside code reach the superclass draw and dispatchDraw, and they add no clip of
 * their own.
 */
package com.app.foodmandu.util.libs.roundedCorner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.roundcorner.RoundCornerDrawCallback

// A FrameLayout whose drawing (its own and its children's) is clipped to a rounded rectangle.
class RoundKornerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Eight dp in pixels, for example 16f at density 2.0. The initializer sets the field without
     * running the setter.
     */
    var cornerRadius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            updatePath(width, height)
            invalidate()
        }

    private val path = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    private fun updatePath(w: Int, h: Int) {
        path.reset()
        path.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun draw(canvas: Canvas) = clipped(canvas, RoundCornerDrawCallback(this, 0))

    override fun dispatchDraw(canvas: Canvas) = clipped(canvas, RoundCornerDrawCallback(this, 1))

    private fun clipped(canvas: Canvas, drawing: RoundCornerDrawCallback) {
        // restoreToCount removes the clip even if the drawing left extra saves open.
        val count = canvas.save()
        canvas.clipPath(path)
        drawing.invoke(canvas)
        canvas.restoreToCount(count)
    }

    private fun superDraw(canvas: Canvas) = super.draw(canvas)

    private fun superDispatchDraw(canvas: Canvas) = super.dispatchDraw(canvas)

    companion object {
        @JvmStatic
        fun clipAndDraw(layout: RoundKornerFrameLayout, canvas: Canvas) = layout.superDraw(canvas)

        @JvmStatic
        fun clipAndDispatchDraw(layout: RoundKornerFrameLayout, canvas: Canvas) = layout.superDispatchDraw(canvas)
    }
}
