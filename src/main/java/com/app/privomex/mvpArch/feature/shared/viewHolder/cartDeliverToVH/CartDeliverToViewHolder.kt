/*
 * Binds one delivery-address row in the cart. It fills a full set of label views and a summary set
 * from a UserAddressDetail, and wires the row's buttons to an OnCartDeliverToListener. The adapter
 * calls bind each time the holder is reused, passing the row position and the selected index,
 * which together decide the check icon and background. Delete and edit clicks carry the address
 * itself, while up and down clicks carry only the bound position.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH

import app.cart.deliver.DeliverAddressClick
import app.cart.deliver.DeliverIdClick

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.foodmandu.R
import com.app.foodmandu.model.UserAddressDetail
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener

import kotlin.math.roundToInt

class CartDeliverToViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up as nullable and used only through ?., so one holder can serve layouts
     * that lack some of these ids.
     */
    val titleLabel: TextView? = view.findViewById(R.id.titleLabel)
    val addressLabel: TextView? = view.findViewById(R.id.addressLabel)
    val phoneLabel: TextView? = view.findViewById(R.id.phoneLabel)
    val directionText: TextView? = view.findViewById(R.id.directionText)
    val unavailableMsgText: TextView? = view.findViewById(R.id.unavailableMsgText)
    val deleteButton: ImageView? = view.findViewById(R.id.deleteButton)
    val checkIcon: ImageView? = view.findViewById(R.id.checkIcon)
    val containerLayout: RelativeLayout? = view.findViewById(R.id.containerLayout)
    val upButton: ImageView? = view.findViewById(R.id.upButton)

    val titleSummary: TextView? = view.findViewById(R.id.titleSummary)
    val addressSummary: TextView? = view.findViewById(R.id.addressSummary)
    val phoneSummary: TextView? = view.findViewById(R.id.phoneSummary)
    val editButton: ImageView? = view.findViewById(R.id.editButton)
    val downButton: ImageView? = view.findViewById(R.id.downButton)

    fun bind(
        isSelected: Boolean,
        userAddressDetail: UserAddressDetail,
        listener: OnCartDeliverToListener,
        position: Int,
        selectedIndex: Int
    ) {

        val container = containerLayout
        val select = checkIcon
        if (isSelected) {
            select?.visibility = View.GONE
            container?.setBackgroundResource(R.drawable.cart_address_background_valid)
        }

        titleLabel?.text = userAddressDetail.addressTitle
        titleSummary?.text = userAddressDetail.addressTitle

        val distance = userAddressDetail.distance
        if (distance == -1) {
            addressLabel?.text = userAddressDetail.userLocationData.userAddress
            addressSummary?.text = userAddressDetail.userLocationData.userAddress
        } else {
            // The method call binds tighter than +, so trim only strips the template's leading
            // spaces. For distance 1234, roundToInt gives 1234, dividing by 1000.0 gives 1.234,
            // and %.2f gives 1.23, producing "address(1.23 Km)".
            addressLabel?.text =
                "  ${userAddressDetail.userLocationData.userAddress}("
                    .trim() + "${String.format("%.2f", distance.toDouble().roundToInt() / 1000.0)}" + " Km)"

            addressSummary?.text =
                "  ${userAddressDetail.userLocationData.userAddress}("
                    .trim() + "${String.format("%.2f", distance.toDouble().roundToInt() / 1000.0)}" + " Km)"
        }

        directionText?.text = userAddressDetail.addressDirection

        // With phone2 null or empty only phone1 shows; otherwise both show, joined as "phone1,
        // phone2".
        if (userAddressDetail.phone2 == null || userAddressDetail.phone2.isEmpty()) {
            phoneLabel?.text = userAddressDetail.phone1
            phoneSummary?.text = userAddressDetail.phone1
        } else {
            phoneLabel?.text = userAddressDetail.phone1 + ", " + userAddressDetail.phone2
            phoneSummary?.text = userAddressDetail.phone1 + ", " + userAddressDetail.phone2
        }
        // Both branches set the icon visibility and the background, so a recycled holder never
        // keeps the previous row's selection look.
        if (position == selectedIndex) {
            select?.visibility = View.VISIBLE
            container?.setBackgroundResource(R.drawable.cart_address_background_select)
        } else {
            select?.visibility = View.GONE
            container?.setBackgroundResource(R.drawable.cart_address_background)
        }

        // The unavailable message is handled only for view type 2; other types leave
        // unavailableMsgText untouched.
        if (itemViewType == 2) {
            if (userAddressDetail.isAvailable) {
                unavailableMsgText?.visibility = View.GONE
            } else {
                val msg = userAddressDetail.unavailableMsg
                // If the address is unavailable but the message is null or empty, the view keeps
                // the visibility it had from an earlier bind.
                if (msg != null && msg.isNotEmpty()) {
                    unavailableMsgText?.text = msg
                    userAddressDetail.msgTextColor?.let { code ->
                        if (code.isNotEmpty()) {
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so a non-empty msgTextColor must be a valid colour
                            // code.
                            unavailableMsgText?.setTextColor(Color.parseColor(code))
                        }
                    }
                    unavailableMsgText?.visibility = View.VISIBLE
                }
            }
        }

        // Delete and edit share DeliverAddressClick and differ only by the code, 0 or 1.
        deleteButton?.setOnClickListener(
            DeliverAddressClick(
                listener,
                userAddressDetail,
                0
            )
        )
        editButton?.setOnClickListener(
            DeliverAddressClick(
                listener,
                userAddressDetail,
                1
            )
        )
        // The position is captured at bind time, so up and down report the row's place as of the
        // last bind.
        upButton?.setOnClickListener(
            DeliverIdClick(
                listener,
                position,
                0
            )
        )
        downButton?.setOnClickListener(
            DeliverIdClick(
                listener,
                position,
                1
            )
        )
    }
}
