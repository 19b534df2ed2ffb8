/*
 * Lets the user pick a vendor from earlier orders and a start/end date range, then hands the
 * choice back to the launching screen as an activity result. onCreate inflates the layout, wires
 * the pull-to-refresh, the list, the toolbar confirm icon and the two date fields, then asks the
 * presenter for the vendor list, which returns through showRestaurants or setVendorHistoryList
 * into showFilterList. Both date fields share one datePickerDialog field, and onDateSet tells them
 * apart by the fragment tag each was shown with. Each picked date is checked against the other
 * field with isValidDateRange before it is written. The confirm icon packs restaurant_data,
 * selected_position, start_date and end_date into the launching intent and finishes.
 */
package com.app.foodmandu.mvpArch.feature.orderHistoryFilter

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityOrderHistoryFilterBinding
import com.app.foodmandu.feature.analytics.FirebaseAnalyticsHelper
import com.app.foodmandu.feature.base.BaseMvpActivity
import com.app.foodmandu.model.Restaurant
import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.model.response.orderHistoryFilter.OrderFilterList
import com.app.foodmandu.mvpArch.feature.orderHistoryFilter.orderHistoryFilterAdapter.OrderHistoryFilterAdapterNew
import com.app.foodmandu.util.DatePickerDialog
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.customView.HorizontalDividerItemDecoration
import com.app.foodmandu.util.extensions.applySystemInsets
import com.app.foodmandu.util.extensions.setClickListener
import com.app.foodmandu.util.progresswheel.LoadProgressWheel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@StabilityInferred(parameters = 1)
open class OrderHistoryFilterActivity : BaseMvpActivity<OrderHistoryFilterView, OrderHistoryFilterPresenter>(),
    OrderHistoryFilterView, SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener {

    //View binding
    private var binding: ActivityOrderHistoryFilterBinding? = null

    /**
     * Wraps the swipe refresh layout; onRefresh hides it before fetching again.
     */
    private var progressWheel: LoadProgressWheel? = null
    /**
     * Built once, on the first list with more than one entry; later lists only trigger
     * notifyDataSetChanged on this same instance.
     */
    private var adapter: OrderHistoryFilterAdapterNew? = null

    /**
     * Created on the first onResume and reused on later resumes.
     */
    private var analyticsHelper2: FirebaseAnalyticsHelper? = null

    //region DATE PICKER DIALOG PROPERTY
    private var datePickerDialog: DatePickerDialog? = null
    /**
     * Captured when the activity is constructed, so both pickers open on that day; for a current
     * year Y they offer years Y-5 through Y+1.
     */
    private val calendar = Calendar.getInstance()
    private val currentYear = calendar[Calendar.YEAR]


    //region SETUP TOOLBAR ICONS AND TEXT
    override fun setupToolbar() {
        binding?.toolbar?.customFontTextView?.text = getString(R.string.filter)
        binding?.toolbar?.textView?.visibility = View.VISIBLE
        binding?.toolbar?.textView?.setOnClickListener { onBackPressed() }
    }


    /**
     * An empty state shows the header text and hides both the list and the confirm icon.
     */
    private fun setViewState(isEmpty: Boolean) {
        binding?.headerText?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding?.toolbar?.imageView?.visibility = if (isEmpty) View.GONE else View.VISIBLE

    }


    /**
     * Index 0 holds the "All" entry, so a list of just that entry counts as empty; two or more
     * entries are needed to show the list.
     */
    private fun showFilterList(restaurants: ArrayList<Restaurant>) {
        if (restaurants.size > 1) {
            if (adapter == null) {
                adapter = OrderHistoryFilterAdapterNew(restaurants)
                binding?.recyclerView?.setAdapter(adapter)
                // Restores the row the caller had selected, which it sent back in a previous
                // result as selected_position.
                adapter?.selectedPosition = intent.extras?.getInt("selected_position")!!
            } else
                adapter?.notifyDataSetChanged()
            setViewState(false)
        } else {
            setViewState(true)
        }
    }


    /**
     * Builds the rows with Restaurant("0", "All", "") first, then one row per OrderFilterList
     * using its vendor id, name and address; two vendors give three rows.
     */
    override fun showRestaurants(arrayList: List<*>) {
        val restaurants = ArrayList<Restaurant>()
        restaurants.add(Restaurant("0", "All", ""))
        try {
            if (!arrayList.isEmpty()) {
                for (i in 0 until arrayList.size) {
                    val restaurantId: String? = (arrayList[i] as OrderFilterList).getVendorId()
                    val restaurantName: String? =
                        (arrayList.get(i) as OrderFilterList).getVendorName()
                    val address: String? = (arrayList.get(i) as OrderFilterList).getAddress()
                    val vendors = Restaurant(restaurantId, restaurantName, address)
                    restaurants.add(vendors)
                }
            }
            // Always true, because the "All" row is added before the loop.
            if (restaurants.size > 0)
                showFilterList(restaurants)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * A pull-to-refresh request for the vendor list; it hides the progress wheel and calls the
     * presenter again.
     */
    override fun onRefresh() {
        progressWheel?.hideProgress()
        presenter.getOrderFilterList()
    }

    override fun onDateSet(
        dialog: DatePickerDialog,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {

        // Builds an MM/dd/yyyy string, the same pattern isValidDateRange parses; monthOfYear is
        // zero-based, so index 2 with day 7 becomes "03/07/" followed by the year.
        val date: String =
            String.format(Locale.ENGLISH, "%02d", monthOfYear + 1) + "/" + String.format(
                Locale.ENGLISH, "%02d", dayOfMonth
            ) + "/" + year

        dialog.dismiss()

        // A start date is checked against the end field's current text; if it is rejected, the
        // field is cleared and the same picker is shown again under the same tag.
        if (dialog.tag.equals("start_date_picker", ignoreCase = true)) {
            val isValid = isValidDateRange(date, binding?.repeatOrder?.secondInput?.text.toString())
            if (!isValid) {
                Util.showWarningDialog(this@OrderHistoryFilterActivity, getString(R.string.dateValidationError))
                binding?.repeatOrder?.firstInput?.setText("")
                dialog.show(supportFragmentManager, "start_date_picker")
            } else
                binding?.repeatOrder?.firstInput?.setText(date)

        } else if (dialog.tag.equals("end_date_picker", ignoreCase = true)) {
            // An end date is checked against the start field's current text, so picking an end
            // before the start fails until one of them changes.
            val isValidDate = isValidDateRange(binding?.repeatOrder?.firstInput?.text.toString(), date)
            if (isValidDate) {
                binding?.repeatOrder?.secondInput?.setText(date)
            } else {
                Util.showWarningDialog(this@OrderHistoryFilterActivity, getString(R.string.dateValidationError))
                binding?.repeatOrder?.secondInput?.setText("")
                dialog.show(supportFragmentManager, "end_date_picker")
            }
        }
    }
    //endregion DATE PICKER DIALOG

    override fun finish() {
        super.finish()
        // Runs after super.finish() so both the back path and the confirm path use the overlay
        // close transition.
        overridePendingTransition(R.anim.no_anim, R.anim.overlay_close_exit)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOrderHistoryFilterBinding.inflate(layoutInflater)
        val rootLayout = binding?.rootLayout
        setContentView(rootLayout)
        rootLayout?.applySystemInsets()
        setupToolbar()
        progressWheel = LoadProgressWheel(binding?.swipeRefresh, this)

        binding?.swipeRefresh?.setOnRefreshListener(this)
        val linearLayoutManager = LinearLayoutManager(this)
        binding?.recyclerView?.setLayoutManager(linearLayoutManager)
        binding?.recyclerView?.addItemDecoration(
            HorizontalDividerItemDecoration(
                this,
            )
        )

        // Confirm is refused with a warning while a refresh is in progress. It does nothing until
        // the adapter exists, which happens only after a list with at least one vendor was shown.
        binding?.toolbar?.imageView?.setClickListener(object : OnClickListener {
            override fun onClicked() {
                //region FILTER LIST SELECTION AND DATE SELECTION
                if (binding != null && binding!!.swipeRefresh.isRefreshing) {
                    Util.showWarningDialog(
                        this@OrderHistoryFilterActivity, getString(R.string.pleaseWait)
                    )
                } else if (adapter != null) {
                    val intent = intent
                    var restaurantName: String? = null
                    if (adapter != null) {
                        val vendors = adapter!!.restaurants
                        restaurantName =
                            if (vendors.size == 0) null else vendors[adapter!!.selectedPosition]?.restaurantId
                    }
                    // A null restaurant_data stands for "All", or for an empty list.
                    val restaurantData =
                        if (restaurantName == "0" || adapter == null || adapter!!.restaurants.size == 0
                        ) null
                        else adapter!!.restaurants[adapter!!.selectedPosition]

                    // These extras go into the intent that launched this screen, so any extras it
                    // already carried are returned as well.
                    intent.putExtra("restaurant_data", restaurantData)
                    intent.putExtra("selected_position", adapter?.selectedPosition)
                    intent.putExtra(
                        "start_date",
                        binding?.repeatOrder?.firstInput?.text.toString()
                    )
                    // Empty date fields go back as empty strings.
                    intent.putExtra("end_date", binding?.repeatOrder?.secondInput?.text.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                //endregion
            }
        })

        //region START DATE PICKER IMPLEMENTATION
        binding?.repeatOrder?.firstInput?.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // A new dialog is made on each tap and replaces the one held in the shared field.
                datePickerDialog = DatePickerDialog.newInstance(
                    this@OrderHistoryFilterActivity,
                    currentYear,
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )

                // Both pickers limit the year to between five years before and one year after the
                // year captured at construction.
                datePickerDialog?.setYearRange(currentYear - 5, currentYear + 1)
                datePickerDialog?.show(
                    supportFragmentManager,
                    "start_date_picker"
                )
            }
        })
        //endregion

        //region END DATE PICKER IMPLEMENTATION
        binding?.repeatOrder?.secondInput?.setClickListener(object : OnClickListener {
            override fun onClicked() {
                // Set up the same way as the start picker; only the tag differs, and onDateSet
                // uses that tag to choose which field to fill.
                datePickerDialog = DatePickerDialog.newInstance(
                    this@OrderHistoryFilterActivity,
                    currentYear,
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH]
                )
                datePickerDialog?.setYearRange(currentYear - 5, currentYear + 1)
                datePickerDialog?.show(
                    supportFragmentManager,
                    "end_date_picker"
                )
            }
        })
        //endregion

        presenter.getOrderFilterList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Consumes the home item by running the back handling.
        if (id == R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The helper is created once, but the screen is tracked again on every resume.
        if (analyticsHelper2 == null)
            analyticsHelper2 = FirebaseAnalyticsHelper(this)
        analyticsHelper2?.trackScreen("Order Filter")
    }

    // The vendors of earlier orders ("All" first), or the server's message when they could not be read
    fun setVendorHistoryList(vendors: ArrayList<Restaurant>?, statusCode: Int, message: String?) {
        // Vendors passed here reach showFilterList unchanged, so no "All" row is added. A null
        // list shows an error dialog with the message, or with an empty text when the message is
        // null.
        if (vendors != null) showFilterList(vendors) else showMessage6(message.orEmpty())
    }

    override fun showMessage6(message: String) {
        Util.showErrorDialog(this@OrderHistoryFilterActivity, message)
    }

    companion object {
        const val defaultValue: Int = 0

        /**
         * An empty start or end always passes, so the user may set only one bound.
         */
        fun isValidDateRange(startDate: String, endDate: String): Boolean {
            if (startDate.isEmpty() || endDate.isEmpty()) {
                return true
            }
            // Uses the same MM/dd/yyyy pattern that onDateSet writes.
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            try {
                val strDate: Date? = sdf.parse(startDate)
                val endDate: Date? = sdf.parse(endDate)
                // Equal or earlier start dates pass. A start in month 03 with an end in month 02
                // of the same year falls through and returns false.
                if (strDate != null) {
                    if (strDate.compareTo(endDate) == 0) {
                        return true
                    }
                }
                if (strDate!!.compareTo(endDate) < 0) {
                    return true
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * Hands BaseMvpActivity a fresh presenter for this screen.
     */
    override fun createPresenter(): OrderHistoryFilterPresenter {
        return OrderHistoryFilterPresenter()
    }
}
