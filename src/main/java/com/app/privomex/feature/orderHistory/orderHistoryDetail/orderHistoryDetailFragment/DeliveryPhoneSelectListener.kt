/*
 * Dials the delivery contact at the chosen row of a contact list through the fragment's dialPhone.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnViewClickListener

class DeliveryPhoneSelectListener(
    private val fragment: OrderHistoryDetailNewFragment,
    private val phoneNumbers: List<String>?
) : OnViewClickListener {
    override fun onClick(position: Int) {
        // With a null list, "0" is dialed instead of skipping the call.
        val number = phoneNumbers?.get(position) ?: "0"
        OrderHistoryDetailNewFragment.dialPhone(fragment, number)
    }

}
