/*
 * Saves delivery targets once a single-value stream succeeds. The data comes from the JSON array
 * passed in at construction, not from the emitted string, and each element becomes a
 * DeliverySchedule that is saved in turn.
 */
package com.app.foodmandu.feature.http

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver
import org.json.JSONArray

class DeliveryScheduleObserver(private val productDeliveryTargetArray: JSONArray, private val deliveryScheduleDbManager: DeliveryScheduleDbManager) : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {

        // Each element is read by key: a missing number becomes 0 and a missing text becomes an
        // empty string, so partial entries are still saved.
        for (i in 0 until productDeliveryTargetArray.length()) {
            val deliveryTargetObject = productDeliveryTargetArray.optJSONObject(i)
            val productDeliveryTargetId = deliveryTargetObject.optInt("ProductDeliveryTargetId")
            val targetLabel = deliveryTargetObject.optString("TargetLabel")
            val targetDesc = deliveryTargetObject.optString("TargetDesc")
            val targetIcon = deliveryTargetObject.optString("TargetIcon")

            val deliverySchedule = DeliverySchedule(
                    productDeliveryTargetId,
                    targetLabel,
                    targetDesc,
                    targetIcon)
            deliverySchedule.save()

        }

    }

    // Errors are ignored
    override fun onError(e: Throwable) {
    }
}
