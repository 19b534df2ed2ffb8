/*
 * Spins by redrawing itself: each onDraw paints a 270-degree arc from angle, then, while the view
 * is shown, moves angle 6 degrees on and asks for another frame, so hiding the view stops the
 * loop. onSizeChanged keeps the arc inside the padding, inset by the stroke width.
 */
package com.app.foodmandu.util.progresswheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.app.foodmandu.R

/*
* Spinning progress wheel: an arc turning round while the view is shown
* */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barWidth = 3 * resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        color = context.getColor(R.color.color_primary)
    }
    private val circleBounds = RectF()
    private var angle = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 48 dp each way; resolveSize lets an exact or tighter parent spec win.
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circleBounds.set(
            paddingLeft + barWidth, paddingTop + barWidth,
            w - paddingRight - barWidth, h - paddingBottom - barWidth
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(circleBounds, angle - 90f, 270f, false, barPaint)
        if (isShown) {
            // The modulo keeps angle in 0 until 360; at 60 frames a second one turn takes a
            // second.
            angle = (angle + 6f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
