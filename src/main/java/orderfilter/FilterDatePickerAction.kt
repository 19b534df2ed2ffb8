/*
 * Opens a date picker on the order-history filter screen, preset to today's date. Calling the
 * object builds the dialog from the activity and the current year, month and day, limits the year
 * range, and shows it through the activity's support fragment manager, with a tag that tells start
 * from end by kind.
 */
package orderfilter

import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.OrderHistoryFilterActivity
import com.app.foodmandu.util.DatePickerDialog
import java.util.Calendar

/**
 * A kind of 1 picks the start-date tag, and every other value, including 0, picks the end-date
 * tag.
 */
class FilterDatePickerAction(@JvmField val activity: OrderHistoryFilterActivity, @JvmField val kind: Int) : (Void?) -> Unit {

    override fun invoke(invoke: Void?) {
        when (kind) {
            1 -> {
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, so January is 0, and it is passed through
                // unchanged.
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog.newInstance(
                    activity,
                    year,
                    month,
                    day
                )
                // For current year Y, this allows years Y-5 through Y+1.
                dialog.setYearRange(year - 5, year + 1)
                dialog.show(
                    activity.supportFragmentManager,
                    "start_date_picker"
                )
            }
            else -> {
                val c2 = Calendar.getInstance()
                val year2 = c2.get(Calendar.YEAR)
                val month2 = c2.get(Calendar.MONTH)
                val day2 = c2.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog.newInstance(
                    activity,
                    year2,
                    month2,
                    day2
                )
                // This is the same range as the start branch, so both pickers offer matching
                // years.
                dialog.setYearRange(year2 - 5, year2 + 1)
                dialog.show(
                    activity.supportFragmentManager,
                    "end_date_picker"
                )
            }
        }
    }
}
