/*
 * Handles the call-the-delivery-person action. It reads the phone list from
 * orderStatusMain.deliveryBoy. If that list has more than one number, it shows a contact list
 * whose rows dial through DeliveryPhoneSelectListener. Otherwise it dials the only number.
 */
package com.app.foodmandu.feature.orderHistory.orderHistoryDetail.orderHistoryDetailFragment

import com.app.foodmandu.model.listener.OnClickListener
import com.app.foodmandu.util.DialogUtil

class OrderHistoryDetailNewFragmentInitClickListenersClosure5(private val fragment: OrderHistoryDetailNewFragment) :
    OnClickListener {
    override fun onClicked() {
        // A missing status, a missing delivery person or an empty phone list makes the click do
        // nothing.
        if (fragment.orderStatusMain != null && fragment.orderStatusMain?.deliveryBoy != null) {
            if (fragment.orderStatusMain?.deliveryBoy?.phone != null && !fragment.orderStatusMain?.deliveryBoy?.phone!!.isEmpty()) {

                val phoneNumbers = fragment.orderStatusMain?.deliveryBoy?.phone
                if ((phoneNumbers?.size ?: 0) > 1) {
                    DialogUtil.showContactListDialog(
                        fragment.requireContext(),
                        phoneNumbers ?: emptyList(),
                        DeliveryPhoneSelectListener(fragment, phoneNumbers)
                    )
                } else {
                    // Reached with exactly one number, because the empty case was filtered out
                    // above.
                    val number = phoneNumbers?.get(0) ?: "0"
                    OrderHistoryDetailNewFragment.dialPhone(fragment, number)
                }
            }
        }
    }

}
