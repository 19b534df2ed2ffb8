/*
 * Types a filter response as a list of OrderFilterList; the removeAt override only forwards to
 * ArrayList.
 */
package com.app.foodmandu.model.response.orderHistoryFilter

import java.util.ArrayList

class OrderFilterResponse : ArrayList<OrderFilterList>(){
    override fun removeAt(index: Int): OrderFilterList {
        return super.removeAt(index)
    }
}
