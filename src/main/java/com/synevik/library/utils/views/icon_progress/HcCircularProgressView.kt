/*
 * Draws a progress ring by hand with one round-capped stroke paint. Setting either property
 * redraws the view. In indeterminate mode each onDraw draws a 90° arc, moves its start 8° on and
 * asks for the next animation frame, so the arc keeps turning while the view is drawn. Otherwise
 * the arc starts at the top and sweeps progress percent of the circle.
 */
package com.synevik.library.utils.views.icon_progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring showing [progress] (0 to 100), or a turning arc while [isIndeterminate]. */
class HcCircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var isIndeterminate = true
        set(value) {
            field = value
            invalidate()
        }

    var progress = 0f
        set(value) {
            // Out-of-range values are clamped: 150 becomes 100 and -5 becomes 0.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val oval = RectF()
    private var startAngle = 0f

    fun setForegroundStrokeColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting by the stroke width keeps the round caps inside the view; a 2 dp stroke at
        // density 3 leaves 6 px on each side.
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        if (isIndeterminate) {
            canvas.drawArc(oval, startAngle, 90f, false, paint)
            startAngle = (startAngle + 8f) % 360f
            postInvalidateOnAnimation()
        } else {
            // Starts at -90°, the top; progress 25 sweeps 90° clockwise.
            canvas.drawArc(oval, -90f, 360f * progress / 100f, false, paint)
        }
    }
}
