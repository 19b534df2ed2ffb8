/*
 * Puts the platform date picker inside a DialogFragment. newInstance stores the listener and the
 * starting date, and setYearRange can optionally bound the selectable years. onCreateDialog builds
 * the platform dialog from those fields and forwards the picked date, together with this fragment,
 * to the listener.
 */
package com.app.foodmandu.util

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/** A date picker shown as a dialog fragment; the date set goes to its [OnDateSetListener]. */
class DatePickerDialog : DialogFragment() {

    interface OnDateSetListener {
        /**
         * monthOfYear is passed through unchanged from the platform picker, so it counts from 0
         * for January.
         */
        fun onDateSet(dialog: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int)
    }

    private var listener: OnDateSetListener? = null
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * A year of 0 here means that side of the range is not bounded.
     */
    private var minYear = 0
    private var maxYear = 0

    fun setYearRange(minYear: Int, maxYear: Int) {
        this.minYear = minYear
        this.maxYear = maxYear
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = android.app.DatePickerDialog(requireContext(), { _, y, m, d ->
            listener?.onDateSet(this, y, m, d)
        }, year, month, day)
        // For a range of 2000..2010, the earliest date is 1 January 2000 and the latest 31
        // December 2010. The time of day stays as Calendar.getInstance() read it.
        if (minYear > 0) {
            dialog.datePicker.minDate = Calendar.getInstance().apply { set(minYear, Calendar.JANUARY, 1) }.timeInMillis
        }
        if (maxYear > 0) {
            dialog.datePicker.maxDate = Calendar.getInstance().apply { set(maxYear, Calendar.DECEMBER, 31) }.timeInMillis
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: OnDateSetListener?, year: Int, monthOfYear: Int, dayOfMonth: Int): DatePickerDialog =
            DatePickerDialog().apply {
                this.listener = listener
                this.year = year
                this.month = monthOfYear
                this.day = dayOfMonth
            }
    }
}
