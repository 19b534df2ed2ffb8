/*
 * Handles the customer support call action. With two or more support numbers it opens a contact
 * list whose rows dial through CallNumberSelectListener. With exactly one number it dials that
 * number directly.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.DialogUtil

class OrderHistoryDetailNewFragmentInitClickListenersClosure11(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        // A null or empty phone list leaves the click with no effect.
        if (fragment.customerSupport?.phone != null && fragment.customerSupport?.phone?.isNotEmpty() == true)
            // For example, two numbers open the list dialog, and one number falls through to the
            // direct dial below.
            if (fragment.customerSupport?.phone?.let { it.size > 1 } == true) {
                val phoneNumbers = fragment.customerSupport?.phone
                DialogUtil.showContactListDialog(
                    fragment.requireContext(),
                    phoneNumbers ?: emptyList(),
                    CallNumberSelectListener(fragment, phoneNumbers)
                )
            } else {
                fragment.customerSupport?.phone?.get(0)?.let { OrderHistoryDetailNewFragment.dialPhone(fragment, it) }
            }
    }

}
