/*
 * Draws an online-status badge as three concentric filled circles (outer outline, coloured ring,
 * inner dot) and shows or hides it with a 200 ms scale animation. Callers set isOnline and then
 * call updateVisibility, which either scales the view in or delegates to hide. The public colour
 * and width properties are read on each onDraw pass, so changes appear on the next redraw. Size
 * and offset fields are recomputed every pass from the canvas, and only the four default values go
 * through saved instance state.
 */
package com.synevik.library.utils.views.toolbar.chat.avatar_view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt

import com.synevik.library.R

class HCOnlineView : View {
    /**
     * Recomputed at the start of every onDraw from the canvas size, so values set elsewhere are
     * overwritten before use.
     */
    private var diameter = 0
    private var offsetX = 0
    private var offsetY = 0

    /**
     * Only updateVisibility reads this flag, so setting it alone changes neither the visibility
     * nor the drawing.
     */
    var isOnline = false

    @ColorInt
    var outerRingColor: Int = Color.parseColor("#ffffff")

    @ColorInt
    var ringColor: Int = Color.parseColor("#ffffff")

    @ColorInt
    var onlineColor: Int = Color.parseColor("#5ad782")

    private var innerRadius = 0
    private val outlinePaint = Paint()
    private val ringPaint = Paint()
    private val onlinePaint = Paint()

    /**
     * Fallbacks used when the styled attributes leave an entry unset; these are also the only
     * values saved and restored with instance state.
     */
    private var defaultRingColor: Int = context.getColor(R.color.hc_state_border_color)
    private var defaultOnlineColor: Int = Color.parseColor("#5ad782")

    private var defaultBorderWidth: Int = 0
    private var defaultOutlineWidth: Int = 0

    var borderWidth: Int = 0
    var outlineWidth: Int = 0

    /**
     * Property initializers and this block run before either secondary constructor body, so the
     * widths already hold the dimension defaults when initAttributes reads the attributes.
     */
    init {
        defaultBorderWidth = context.resources.getDimensionPixelSize(R.dimen.hc_cell_border_width)
        defaultOutlineWidth = context.resources.getDimensionPixelSize(R.dimen.onlineview_outline_width)

        borderWidth = defaultBorderWidth
        outlineWidth = defaultOutlineWidth
    }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // The badge starts hidden; updateVisibility later makes it visible with an animation.
        visibility = GONE
        attrs?.let {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.stateAttrs,
                0,
                0
            )
            try {
                // Attribute indices: 0 frame color, 1 border width, 2 outline width
                ringColor = a.getColor(
                    0,
                    defaultRingColor
                )
                borderWidth = a.getDimensionPixelSize(
                    1,
                    defaultBorderWidth
                )
                outlineWidth = a.getDimensionPixelSize(
                    2,
                    defaultOutlineWidth
                )
            } finally {
                // Runs even when reading an attribute throws, so the TypedArray is always
                // returned.
                a.recycle()
            }
        }

        ringPaint.isAntiAlias = true
        ringPaint.style = Paint.Style.FILL
        ringPaint.color = ringColor

        outlinePaint.isAntiAlias = true
        outlinePaint.style = Paint.Style.FILL
        outlinePaint.color = ringColor

        onlinePaint.isAntiAlias = true
        onlinePaint.style = Paint.Style.FILL
        onlinePaint.color = onlineColor
    }

    /**
     * Returns at once when already GONE; otherwise it shrinks the view to zero scale and only then
     * sets GONE, so the view stays laid out during the animation.
     */
    fun hide() {
        if (visibility == GONE) {
            return
        }
        animate()
            .scaleY(0.0F)
            .scaleX(0.0F)
            .setDuration(200L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = GONE
                }
            }).start()
    }

    /**
     * Repeated calls while online and VISIBLE do nothing, so the scale-in animation does not
     * restart.
     */
    fun updateVisibility() {
        if (isOnline) {
            if (visibility == VISIBLE) {
                return
            }
            visibility = VISIBLE
            // Scale is reset to zero so the animation grows the badge from nothing, including
            // after hide left it at scale zero.
            scaleX = 0.0F
            scaleY = 0.0F
            animate()
                .scaleY(1.0F)
                .scaleX(1.0F)
                .setDuration(200L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = VISIBLE
                    }
                }).start()
        } else {
            hide()
        }
    }

    /**
     * Forces a redraw when the drawable state changes, for example on press or selection.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val canvasHeight = canvas.height
        val canvasWidth = canvas.width
        // Circles fit the shorter side; a 100×60 canvas gives diameter 60, offsetX 20 and offsetY
        // 0, which centres the square horizontally.
        diameter = Math.min(canvasWidth, canvasHeight)

        offsetX = (canvasWidth - diameter) / 2
        offsetY = (canvasHeight - diameter) / 2

        // With diameter 60, borderWidth 4 and outlineWidth 2, the inner radius is (60 - 8 - 4) / 2
        // = 24.
        innerRadius = (diameter - borderWidth * 2 - outlineWidth * 2) / 2

        val rect = Rect(0, 0, diameter, diameter)
        // Limits the border to a third of the diameter (20 for diameter 60), and stores the capped
        // value on the property, so it persists.
        val max = diameter / 3
        if (max < borderWidth) {
            borderWidth = max
        }

        // A zero-sized canvas draws nothing.
        if (diameter == 0)
            return

        // Colours are copied into the paints on every pass so property changes take effect without
        // reinitialising the paints.
        ringPaint.color = ringColor
        outlinePaint.color = outerRingColor
        onlinePaint.color = onlineColor

        // Moves the origin to the top-left of the centred square, so the circle centre
        // (circleRadius, circleRadius) lands in the middle.
        canvas.translate(offsetX.toFloat(), offsetY.toFloat())

        // All three circles share the outer circle's center
        val circleRadius = innerRadius + borderWidth + outlineWidth
        // Circles are drawn largest first and each smaller one paints over the previous, leaving
        // the outline and ring visible as bands; in the example the radii are 30, 28 and 24.
        canvas.drawCircle(
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            outlinePaint
        )

        val ringRadius = innerRadius + borderWidth
        canvas.drawCircle(
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            ringRadius.toFloat(),
            ringPaint
        )

        canvas.drawCircle(
            circleRadius.toFloat(),
            circleRadius.toFloat(),
            innerRadius.toFloat(),
            onlinePaint
        )
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable type fails
        // the cast.
        val fss = state as SavedState
        super.onRestoreInstanceState(fss.superState)
        defaultRingColor = fss.defaultRingColor
        defaultOnlineColor = fss.defaultOnlineColor
        defaultBorderWidth = fss.defaultBorderWidth
        defaultOutlineWidth = fss.defaultOutlineWidth
        invalidate()
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = SavedState(super.onSaveInstanceState())
        state.defaultRingColor = defaultRingColor
        state.defaultOnlineColor = defaultOnlineColor
        state.defaultBorderWidth = defaultBorderWidth
        state.defaultOutlineWidth = defaultOutlineWidth
        return state
    }

    private class SavedState : BaseSavedState {
        var defaultRingColor = 0
        var defaultOnlineColor = 0
        var defaultBorderWidth = 0
        var defaultOutlineWidth = 0

        internal constructor(superState: Parcelable?) : super(superState) {}
        internal constructor(parcel: Parcel) : super(parcel) {}

        /**
         * Field order here must match the reads in createFromParcel, because the Parcel values
         * carry no names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeInt(defaultRingColor)
            parcel.writeInt(defaultOnlineColor)
            parcel.writeInt(defaultBorderWidth)
            parcel.writeInt(defaultOutlineWidth)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            /**
             * The superclass constructor reads its own part of the Parcel first, so these four
             * reads continue where writeToParcel left off.
             */
            override fun createFromParcel(parcel: Parcel): SavedState {
                val st = SavedState(parcel)
                st.defaultRingColor = parcel.readInt()
                st.defaultOnlineColor = parcel.readInt()
                st.defaultBorderWidth = parcel.readInt()
                st.defaultOutlineWidth = parcel.readInt()
                return st
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
