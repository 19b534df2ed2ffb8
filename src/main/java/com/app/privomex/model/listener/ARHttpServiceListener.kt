/*
 * Groups three callback interfaces that report success, failure or an unavailable service for a
 * pre-result fetch and for claim requests; the outer class holds no state.
 */
package com.app.foodmandu.model.listener

import com.app.foodmandu.model.ar.ARPreResult

class ARHttpServiceListener {

    interface ARPreResultListener {
        fun onSuccess(arPreResult: ARPreResult)

        fun onFailure(message: String, mealPeriodCount: Int)

        /**
         * Overload of the message-based failure that reports a numeric code instead, still paired
         * with the meal period count.
         */
        fun onFailure(code: Int, mealPeriodCount: Int)

        fun onServiceUnavailable(cause: String?)
    }

    interface ARClaimListener {
        fun onSuccess(position: String)

        fun onFailure(message: String)

        fun onFailure(mealPeriodCount: Int)
    }

    interface ARClaimListener2 {
        fun onSuccess(message: String)

        fun onFailure(message: String, mealPeriodCount: Int)

        fun onFailure(code: Int, mealPeriodCount: Int)

        fun onServiceUnavailable(cause: String?)
    }
}
