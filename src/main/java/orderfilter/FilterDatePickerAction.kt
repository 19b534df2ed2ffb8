package orderfilter

import com.app.foodmandu.feature.orderHistory.orderHistoryList.filter.OrderHistoryFilterActivity
import com.app.foodmandu.util.DatePickerDialog
import com.app.foodmandu.util.Util
import java.io.Serializable
import java.util.Calendar

class FilterDatePickerAction(@JvmField val activity: OrderHistoryFilterActivity, @JvmField val kind: Int) : (Void?) -> Unit {

    override fun invoke(invoke: Void?) {
        when (kind) {
            0 -> {
                if (activity.viewModel.state.isFetching) {
                    Util.showToast(
                        activity,
                        "Please wait while fetching!!"
                    )
                } else {
                    val restaurantData: Serializable? = null
                    activity.intent.putExtra("restaurant_data", restaurantData!!)
                    throw NullPointerException()
                }
            }
            1 -> {
                val requestCode = OrderHistoryFilterActivity.REQUEST_CODE
                val c = Calendar.getInstance()
                val year = c.get(Calendar.YEAR)
                val month = c.get(Calendar.MONTH)
                val day = c.get(Calendar.DAY_OF_MONTH)
                val dialog = DatePickerDialog.newInstance(
                    activity,
                    year,
                    month,
                    day
                )
                dialog.setYearRange(year, year + 1)
                dialog.show(
                    activity.supportFragmentManager,
                    "start_date_picker"
                )
            }
            else -> {
                val requestCode2 = OrderHistoryFilterActivity.REQUEST_CODE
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
                dialog.setYearRange(year2, year2 + 1)
                dialog.show(
                    activity.supportFragmentManager,
                    "end_date_picker"
                )
            }
        }
    }
}
