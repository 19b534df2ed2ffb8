/*
 * Adapts a list of cart totals into rows, with an optional rider tip row placed just before the
 * last row. When the tip row is shown, the item count is one more than the list size, and
 * getItemViewType and onBindViewHolder shift positions so that the last list entry still fills the
 * total row. The tip row is created with a callback that stores the chosen tip in tipAmount and
 * passes it on to tipCallback, and later binds of that row show the stored tip in place of
 * defaultTip. Rows with a description get a text line and an icon that opens a dialog.
 */
package com.app.foodmandu.mvpArch.feature.shared.adapter.cartSubTotal

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.foodmandu.R
import com.app.foodmandu.model.ShoppingCartTotals
import com.app.foodmandu.model.listener.RiderTipListener
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH.CartTipsVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH.CartTotalMainVH
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartSubTotalVH.CartTotalVH

class CartSubTotalAdapter(
    val context: Context?,
    private val cartTotals: ArrayList<ShoppingCartTotals?>,
    private val showTip: Boolean,
    val defaultTip: String?,
    activity: CartCheckoutFragment?,
    val tipCallback: ((String?) -> Unit?)?,
) :

    RecyclerView.Adapter<CartTotalMainVH>() {

    private val isLoaded: Boolean = true
    private var riderTipListener: RiderTipListener? = null
    private val TYPE_ITEM: Int = 1001
    private val TYPE_TOTAL: Int = 1002
    private val TYPE_PLACEHOLDER: Int = 1003
    private val TYPE_TIP: Int = 1004
    private val TYPE_INFO: Int = 1005

    init {
        // The tip listener is only set when the fragment implements it; a tip row needs it, since
        // creating that row unwraps it.
        if (activity is RiderTipListener) {
            riderTipListener = activity
        }

    }


    /**
     * Set by the tip row callback and preferred over defaultTip when the tip row is bound.
     */
    var tipAmount: String? = null

    override fun getItemCount(): Int {
        return if (showTip) {
            cartTotals.size + 1
        } else cartTotals.size
    }

    /**
     * With 3 totals and showTip, the count is 4: position 3 is the total, 2 is the tip, and 0 and
     * 1 map straight to the list; without a tip, position 2 is the total.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            !isLoaded -> TYPE_PLACEHOLDER
            position == itemCount - 1 -> TYPE_TOTAL
            showTip && position == itemCount - 2 -> TYPE_TIP
            cartTotals[position]?.code == "INFO" -> TYPE_INFO
            else -> TYPE_ITEM
        }
    }


    override fun onBindViewHolder(mainHolder: CartTotalMainVH, position: Int) =
        when (getItemViewType(position)) {

            TYPE_ITEM,
            TYPE_INFO,
            TYPE_PLACEHOLDER,
            TYPE_TOTAL,
            -> (mainHolder as CartTotalVH).run {

                var idx = position

                // The tip row sits before the total row, so the total maps to the previous list entry
                if (showTip && getItemViewType(position) == TYPE_TOTAL) {
                    idx -= 1
                }

                // Continuing the example, the total at position 3 reads list index 2, so no entry
                // is skipped even though the tip row takes a position.
                val totalObject = cartTotals[idx]!!

                // A "tbd" value is shown as it is, with no currency prefix; any other value, e.g.
                // "150", gets the prefix before it.
                if (totalObject.value.equals("tbd", ignoreCase = true)) {
                    totalLabelText?.text = totalObject.value
                } else {

                    totalLabelText?.text =
                        String.format("${context?.getString(R.string.nrs)}${totalObject.value}")

                }

                totalAmountText?.text = totalObject.label

                if (totalObject.label.equals("RIDER TIP", ignoreCase = true)) {
                    discountText?.visibility = View.GONE
                } else {
                    discountText?.visibility = View.GONE
                }

                // The text "null" is treated the same as a missing description.
                if (totalObject.description != null && !totalObject.description.equals(
                        "null",
                        true
                    ) && totalObject.description.length > 0
                ) {
                    taxText?.visibility = View.VISIBLE
                    taxText?.text = totalObject.description
                } else {
                    taxText?.visibility = View.GONE
                }

                // A cancelled tip is struck through and its description is coloured in a lighter
                // red.
                if (totalObject.code != null && totalObject.code.equals("TIP_CANCELLED", true)) {
                    totalLabelText?.paintFlags =
                        taxText?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!
                    taxText?.setTextColor(itemView.context.getColor(R.color.imperial_red_50))
                }

                // The icon opens a dialog that uses the row label as its title and the description
                // as its message.
                if (totalObject.description != null &&
                    totalObject.description != null &&
                    totalObject.description.isNotEmpty()
                ) {
                    totalIcon?.visibility = View.VISIBLE
                    totalIcon?.setOnClickListener {

                        AlertDialog.Builder(context!!)
                            .apply {
                                setTitle(totalObject.label)
                                setMessage(totalObject.description)
                                setPositiveButton("Ok") { dialog, _ ->
                                    dialog.dismiss()
                                }
                                show()
                            }
                    }
                }

            }


            TYPE_TIP -> (mainHolder as CartTipsVH).run {

                // A null or empty tip shows the add-a-tip prompt; otherwise the value is parsed as
                // a double, so "50" shows as the tip label followed by "50.00".
                val cartTip = tipAmount ?: defaultTip
                tipAmountText.setOnClickListener { onTipClicked(cartTip) }
                tipIcon.setOnClickListener { onTipClicked(cartTip) }

                when (cartTip.isNullOrEmpty()) {
                    true -> {
                        tipAmountText.text = itemView.context.getString(R.string.add_a_tip)
                        tipAmountText.setTextColor(itemView.context.getColor(R.color.greyish_two))
                        tipIcon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_plus))
                    }
                    else -> {
                        tipAmountText.text =
                            itemView.context.getString(R.string.rider_tip) + " " + String.format(
                                "%.2f",
                                cartTip?.toDouble()
                            )
                        tipAmountText.setTextColor(itemView.context.getColor(R.color.imperial_red))
                        tipIcon.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_customize_button_edit))
                    }
                }
            }


            else -> Unit
        }



    /**
     * Item and info rows share one layout, the total row uses its own, and any other type falls
     * back to the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartTotalMainVH {

        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {

            TYPE_ITEM, TYPE_INFO -> CartTotalVH(inflater.inflate(R.layout.item_cart_totals, parent, false))

            TYPE_TOTAL -> CartTotalVH(inflater.inflate(R.layout.cart_item_total_tips, parent, false))

            // Storing the tip before forwarding it means the next bind of this row shows the
            // chosen amount.
            TYPE_TIP -> CartTipsVH(inflater.inflate(R.layout.layout_cart_tips, parent, false), riderTipListener!!) { tip ->
                tipAmount = tip
                tipCallback?.invoke(tip)
            }
            else -> CartTotalVH(inflater.inflate(R.layout.item_placeholder_total, parent, false))
        }
    }


}
