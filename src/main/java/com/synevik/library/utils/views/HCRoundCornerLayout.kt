/*
 * Clips its children's drawing to a rounded rectangle that is rebuilt on every dispatchDraw from
 * the current size, cornerRadius and the four corner flags.
 */
package com.synevik.library.utils.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose content is clipped to rounded corners; each corner can be rounded or square. */
class HCRoundCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isTopLeftRounded = true
    var isTopRightRounded = true
    var isBottomLeftRounded = true
    var isBottomRightRounded = true

    /**
     * In pixels; the default is 16dp, for example 32px at density 2.
     */
    var cornerRadius: Float = 16 * resources.displayMetrics.density

    private val path = Path()
    private val rect = RectF()

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val tl = if (isTopLeftRounded) cornerRadius else 0f
        val tr = if (isTopRightRounded) cornerRadius else 0f
        val br = if (isBottomRightRounded) cornerRadius else 0f
        val bl = if (isBottomLeftRounded) cornerRadius else 0f
        path.reset()
        // Radii go as x,y pairs clockwise from top-left, so a false flag gives that corner a
        // radius of 0.
        path.addRoundRect(rect, floatArrayOf(tl, tl, tr, tr, br, br, bl, bl), Path.Direction.CW)
        // Saving and restoring limits the clip to the children's drawing.
        val saveCount = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
