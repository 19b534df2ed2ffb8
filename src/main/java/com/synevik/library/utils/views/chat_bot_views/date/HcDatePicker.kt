/*
 * Lets the user pick a date on three NumberPicker wheels that start at today; any wheel change
 * recomputes the day count for the chosen month and year, then passes the year, 1-based month and
 * day to the listener.
 */
package com.synevik.library.utils.views.chat_bot_views.date

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.util.Calendar

/** A date picker of three wheels (day, month, year); each change is told to the date-selected listener. */
class HcDatePicker(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    private var listener: OnDateSelectedListener? = null

    /**
     * Captured once, so the starting date and the year range stay those of construction time.
     */
    private val today = Calendar.getInstance()
    private val dayPicker = NumberPicker(context)
    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)
    private val pickers = listOf(dayPicker, monthPicker, yearPicker)

    var isTextGradual = false
    var isZoomInSelectedItem = false
    var isShowCurtain = false
    var isShowCurtainBorder = false
    var curtainColor = Color.TRANSPARENT
    var curtainBorderColor = Color.TRANSPARENT

    var isCyclic: Boolean = false
        set(value) {
            field = value
            pickers.forEach { it.wrapSelectorWheel = value }
        }

    var textColor: Int = Color.GRAY
        set(value) {
            field = value
            applyTextStyle()
        }

    var selectedItemTextColor: Int = Color.BLACK
        set(value) {
            field = value
            applyTextStyle()
        }

    private var textSize = 0
    private var selectedItemTextSize = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Years span 100 either side of the current one: a current year Y gives Y-100 to Y+100.
        yearPicker.minValue = today.get(Calendar.YEAR) - 100
        yearPicker.maxValue = today.get(Calendar.YEAR) + 100
        // Months run from 1 to 12 here while Calendar counts from 0, hence the +1 and -1
        // conversions.
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        dayPicker.minValue = 1
        yearPicker.value = today.get(Calendar.YEAR)
        monthPicker.value = today.get(Calendar.MONTH) + 1
        // The day range must fit the month before the day value is set, since NumberPicker clamps
        // values into its range.
        updateDays()
        dayPicker.value = today.get(Calendar.DAY_OF_MONTH)
        pickers.forEach { picker ->
            picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            // Shrinking maxValue clamps the day first: day 31, then the month set to 2 in a
            // non-leap year, gives 28 before the listener hears.
            picker.setOnValueChangedListener { _, _, _ ->
                updateDays()
                notifyDateSelected()
            }
            addView(picker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    /** How many items show above and below the selected one. */
    fun setHalfVisibleItemCount(count: Int) {
        pickers.forEach { it.minimumHeight = 0 }
        val itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics)
        // 40dp per item times 2n+1 rows, for example 200dp for a count of 2, set on this layout
        // rather than on the wheels.
        minimumHeight = (itemHeight * (count * 2 + 1)).toInt()
    }

    /** Text size of the items, in pixels. */
    fun setTextSize(size: Int) {
        textSize = size
        applyTextStyle()
    }

    /** Text size of the selected item, in pixels. */
    fun setSelectedItemTextSize(size: Int) {
        selectedItemTextSize = size
        applyTextStyle()
    }

    private fun applyTextStyle() {
        // NumberPicker's text colour and size setters exist from API 29, so older devices keep the
        // default styling while the values stay stored.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) return
        pickers.forEach { picker ->
            picker.textColor = selectedItemTextColor
            // Each wheel takes selectedItemTextColor, and selectedItemTextSize when it is above 0,
            // else textSize; 0 for both leaves the size unchanged.
            val size = if (selectedItemTextSize > 0) selectedItemTextSize else textSize
            if (size > 0) picker.textSize = size.toFloat()
        }
    }

    private fun updateDays() {
        // Day 1 keeps the resolved date inside the chosen month; today's day could roll the 31st
        // of a 30-day month into the next month.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, yearPicker.value)
            set(Calendar.MONTH, monthPicker.value - 1)
        }
        dayPicker.maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    private fun notifyDateSelected() {
        listener?.onDateSelected(yearPicker.value, monthPicker.value, dayPicker.value)
    }
}
