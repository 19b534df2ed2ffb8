/*
 * Implements OnClickListener so that every call to onClicked throws a NullPointerException.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewHolder

import com.app.foodmandu.model.listener.OnClickListener

class DeliveryAddressViewHolderBindClosure : OnClickListener {
    override fun onClicked() {
        throw NullPointerException()
    }
}
