/*
 * Observes a single String result and, on success, saves one DeliverySchedule for each element of
 * items. The string value is not read, and onError does nothing.
 */
package com.app.foodmandu.mvpArch.feature.notification.offersNotification

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class OffersNotificationPresenterParseDeliveryScheduleClosure(val items: MutableList<*>, val dbManager: DeliveryScheduleDbManager) : DisposableSingleObserver<String>() {

    override fun onSuccess(value: String) {
        for (i in 0 until items.size) {
            // Each element must be a DeliveryScheduleItem or null. A null element still saves a
            // record with all four fields null, and any other type throws ClassCastException.
            val item = items[i] as DeliveryScheduleItem?
            DeliverySchedule(item?.productDeliveryTargetId, item?.targetLabel, item?.targetDesc, item?.targetIcon).apply {
                save()
            }
        }
    }

    override fun onError(e: Throwable) {

    }
}
