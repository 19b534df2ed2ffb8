/*
 * Dials the number at the chosen row of a contact list through the fragment; a null list dials
 * nothing.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnViewClickListener

class CallNumberSelectListener(
    private val fragment: OrderHistoryDetailNewFragment,
    private val phoneNumbers: List<String>?
) : OnViewClickListener {
    override fun onClick(position: Int) {
        // Throws if the position is outside the list.
        phoneNumbers?.get(position)?.let { OrderHistoryDetailNewFragment.dialPhone(fragment, it) }
    }

}
