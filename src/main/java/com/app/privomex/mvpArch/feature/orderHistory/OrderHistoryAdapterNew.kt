/*
 * Binds a list of order-history entries into a RecyclerView and picks one of three row layouts for
 * each entry: null, marked recurring, or plain. onCreateViewHolder inflates the layout for the
 * type that getItemViewType returns. OrderHistoryHolder then looks up each child view once and
 * leaves any missing view null, so binding skips it through safe calls. For non-null entries,
 * onBindViewHolder fills the vendor, order, status, value and rating views, colours the status
 * text, and attaches click listeners that get this adapter, the holder and an integer code. Null
 * entries get a layout but no binding.
 */
package com.app.foodmandu.mvpArch.feature.orderHistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks6.ActionInvoker
import app.click2.SwitchClickListener
import com.app.foodmandu.R
import com.app.foodmandu.enums.OrderStatus
import com.app.foodmandu.model.OrderHistory
import java.text.DateFormat
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * orderHistories is held by reference, so the item count and bound rows follow whatever list the
 * caller passes, and that list may contain null entries.
 */
class OrderHistoryAdapterNew(
    private val context: Context,
    private val orderHistories: ArrayList<OrderHistory?>,
    val orderStatus: OrderStatus,
    val statusLabel: ActionInvoker?,
    @JvmField val onBookmarkClick: OrderHistoryItemAction?,
    @JvmField val onRateClick: OrderHistoryItemAction?,
    @JvmField val onViewRatingClick: OrderHistoryItemAction?
) : RecyclerView.Adapter<OrderHistoryAdapterNew.OrderHistoryHolder>() {

    override fun getItemCount(): Int {
        return orderHistories.size
    }

    /**
     * The type codes are 1 for a null entry, 2 when isRecurringOrder equals the string "true", and
     * 0 otherwise. The null check must come first because the later branches dereference the entry
     * with !!.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            orderHistories[position] == null -> 1
            orderHistories[position]!!.isRecurringOrder != null &&
                    orderHistories[position]!!.isRecurringOrder == "true" -> 2
            else -> 0
        }
    }

    /**
     * The codes 0 and 2 each map to their own layout. Any other code, which is 1 for null entries,
     * falls to the else layout, which is inflated from the adapter's context instead of the
     * parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryHolder {
        return when (viewType) {
            0 -> OrderHistoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_order_history_list_item, parent, false)
            )
            2 -> OrderHistoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_recurring_order_history_list_item, parent, false)
            )
            else -> OrderHistoryHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.view_recurring_orderhistory_list_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: OrderHistoryHolder, position: Int) {
        val orderStatusView = holder.orderStatusView
        val bookmarkIcon = holder.bookmarkIcon
        val orderLabelView = holder.orderLabelView
        val ratedView = holder.ratedView
        val rateButton = holder.rateButton
        val orderValueTimeView = holder.orderValueTimeView

        // Rows of type 1 get no binding at all, so their views show exactly what the layout
        // inflated.
        if (getItemViewType(position) != 1) {
            val orderHistory = orderHistories[position]
            if (orderHistory != null) {

                orderHistory.let {
                    holder.vendorNameView?.text = it.vendorName
                    holder.vendorLocationView?.text = it.vendorLocation
                    holder.orderNumberView?.text = String.format("#" + it.orderNumber)
                    // orderTotal is converted to Double and printed with two decimals, so 450
                    // becomes "Rs. 450.00". String.format uses the default locale, so the decimal
                    // separator follows the device setting.
                    holder.orderTotalView?.text = String.format("Rs. %.2f", it.orderTotal.toDouble())
                }


                // Both formats are built on every bind. The input pattern reads a 24-hour time, so
                // "14:05" comes out as "2:05 PM" in the output pattern.
                val inputFormat: DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.getDefault())
                val outputFormat: Format = SimpleDateFormat("MMM d yyyy h:mm aa", Locale.getDefault())

                // Only plain rows (type 0) set the order date; recurring rows keep the date view
                // as it was inflated.
                if (getItemViewType(position) == 0) {
                    try {
                        holder.orderDateView?.text = orderHistory.orderDateFormatted
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                orderStatusView?.text = orderHistory.orderStatus


                // A null or empty orderValue hides both the value and label views; otherwise both
                // are shown. Visibility is set in both branches because a recycled holder keeps
                // the state of the row it showed before.
                if (orderHistory.orderValue.isNullOrEmpty()) {
                    orderValueTimeView?.visibility = View.GONE
                    orderLabelView?.visibility = View.GONE
                } else {
                    orderValueTimeView?.visibility = View.VISIBLE
                    orderLabelView?.visibility = View.VISIBLE

                    // A value ending in am or pm, in any case, is treated as an already formatted
                    // time and shown lowercased, so "10:30 AM" displays as "10:30 am". Any other
                    // value is parsed as MM/dd/yyyy HH:mm and reformatted.
                    if (orderHistory.orderValue!!.lowercase(Locale.ROOT)
                            .endsWith("am") || orderHistory.orderValue!!.lowercase(
                            Locale.ROOT
                        ).endsWith("pm")
                    ) {
                        orderValueTimeView?.text = orderHistory.orderValue!!.lowercase(Locale.ROOT)
                    } else {
                        try {
                            orderValueTimeView?.text =
                                outputFormat.format(inputFormat.parse(orderHistory.orderValue) ?: "")
                        } catch (e: ParseException) {
                            // When parsing fails, the stack trace is printed and the value view
                            // keeps whatever text it already had.
                            e.printStackTrace()
                        }
                    }
                    orderLabelView?.text = orderHistory.orderLabel
                }

                // The colour is chosen from the upper-cased status, so "Delivered" and "DELIVERED"
                // both get brown. Any status not listed falls back to black.
                if (orderStatusView != null) {
                    orderStatusView.setTextColor(
                        when (orderHistory.orderStatus.uppercase()) {
                            "PROCESSING" -> context.getColor(R.color.orange_cc5c14)
                            "COMPLETE", "DELIVERED" -> context.getColor(R.color.brown_5c3c2d)
                            "PICKED UP" -> context.getColor(R.color.liteGreen_51af46)
                            "CANCELLED" -> context.getColor(R.color.red_b62f2f)
                            else -> context.getColor(R.color.black)
                        }
                    )
                }

                // Both branches set an icon, so a recycled row never carries over the previous
                // entry's bookmark state.
                if (orderHistory.isBookmarked) {
                    bookmarkIcon?.setImageResource(R.drawable.ic_bookmark_orange)
                } else {
                    bookmarkIcon?.setImageResource(R.drawable.ic_bookmark_grey)
                }

                // Row taps go to SwitchClickListener with code 2 and the entry itself. Bookmark,
                // rate and view-rating taps use OrderHistoryClickListener with codes 0, 1 and 2,
                // and pass the holder instead of the entry.
                holder.itemView.setOnClickListener(SwitchClickListener(this, 2, holder, orderHistory))

                bookmarkIcon?.setOnClickListener(
                    OrderHistoryClickListener(
                        this,
                        holder,
                        0
                    )
                )

                // The rating area appears only for COMPLETE entries that have allowRating; a
                // DELIVERED status does not qualify. A feedbackScore of zero or below shows the
                // rate button, and a positive score shows the rated view. Every other entry hides
                // both.
                when {
                    orderHistory.orderStatus.uppercase() == "COMPLETE" && orderHistory.allowRating -> {
                        if (orderHistory.feedbackScore <= 0.0) {
                            rateButton?.visibility = View.VISIBLE
                            ratedView?.visibility = View.GONE
                            rateButton?.setOnClickListener(
                                OrderHistoryClickListener(
                                    this,
                                    holder,
                                    1
                                )
                            )
                        } else {
                            rateButton?.visibility = View.GONE
                            ratedView?.visibility = View.VISIBLE
                            ratedView?.setOnClickListener(
                                OrderHistoryClickListener(
                                    this,
                                    holder,
                                    2
                                )
                            )
                        }
                    }

                    else -> {
                        rateButton?.visibility = View.GONE
                        ratedView?.visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * ViewHolder for Order History List item
     *
     */
    class OrderHistoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup returns null when the inflated layout has no view with that id, which is why
         * every field is nullable and all binding goes through safe calls.
         */
        val vendorNameView: TextView? = itemView.findViewById(R.id.tv_vendor_name)
        val vendorLocationView: TextView? = itemView.findViewById(R.id.tv_vendor_location)
        val orderNumberView: TextView? = itemView.findViewById(R.id.tv_order_number)
        val orderStatusView: TextView? = itemView.findViewById(R.id.tv_order_status)
        val orderDateView: TextView? = itemView.findViewById(R.id.tv_order_date)
        val orderTotalView: TextView? = itemView.findViewById(R.id.tv_order_total)
        val bookmarkIcon: ImageView? = itemView.findViewById(R.id.iv_bookmark_icon)
        val rateButton: FrameLayout? = itemView.findViewById(R.id.lay_rate_button)
        val ratedView: FrameLayout? = itemView.findViewById(R.id.lay_rated)
        val orderValueTimeView: TextView? = itemView.findViewById(R.id.tv_order_value_time)
        val orderLabelView: TextView? = itemView.findViewById(R.id.tv_order_value_type)
    }

    companion object

}
