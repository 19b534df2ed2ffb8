package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import app.click.SwitchClickListener

/**
 * A round checkbox whose fill grows and whose tick is drawn when checked; a click toggles it
 * and runs the animators that move [scaleValue], [floorScale] and [floorColor].
 */
class HCSmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs), Checkable {

    /** Scale of the inner (unchecked) circle: 1 shows it whole, 0 hides it. */
    @JvmField
    var scaleValue = 1f

    /** Scale of the whole box, bouncing on a toggle. */
    @JvmField
    var floorScale = 1f

    /** Colour of the box's fill, moving between [uncheckedColor] and [checkedColor]. */
    @JvmField
    var floorColor = DEFAULT_FLOOR_COLOR

    @JvmField
    var uncheckedColor = DEFAULT_FLOOR_COLOR

    @JvmField
    var checkedColor = Color.parseColor("#FB4846")

    /** Whether the tick is drawn. */
    @JvmField
    var isTickDrawn = false

    /** How far the tick has been drawn, 0 to 1. */
    @JvmField
    var tickProgress = 0f

    @JvmField
    var animDuration = 300

    @JvmField
    var checked = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPath = Path()

    init {
        setOnClickListener(SwitchClickListener(this, 14))
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        isTickDrawn = checked
        tickProgress = if (checked) 1f else 0f
        scaleValue = if (checked) 0f else 1f
        floorColor = if (checked) checkedColor else uncheckedColor
        invalidate()
    }

    override fun toggle() {
        checked = !checked
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f * floorScale
        paint.style = Paint.Style.FILL
        paint.color = floorColor
        canvas.drawCircle(cx, cy, radius, paint)
        paint.color = Color.WHITE
        canvas.drawCircle(cx, cy, (radius - radius / 8) * scaleValue, paint)
        if (isTickDrawn) {
            val size = minOf(width, height).toFloat()
            tickPath.reset()
            tickPath.moveTo(size * 0.28f, size * 0.52f)
            tickPath.lineTo(size * 0.44f, size * 0.66f)
            tickPath.lineTo(size * 0.72f, size * 0.36f)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = size / 10
            paint.color = Color.WHITE
            canvas.drawPath(tickPath, paint)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLOOR_COLOR = Color.parseColor("#DFDFDF")

        /** The colour [percent] of the way from [startColor] to [endColor]. */
        @JvmStatic
        fun gradientColor(startColor: Int, percent: Float, endColor: Int): Int {
            fun mix(start: Int, end: Int) = (start + (end - start) * percent).toInt()
            return Color.argb(
                mix(Color.alpha(startColor), Color.alpha(endColor)),
                mix(Color.red(startColor), Color.red(endColor)),
                mix(Color.green(startColor), Color.green(endColor)),
                mix(Color.blue(startColor), Color.blue(endColor))
            )
        }
    }
}
