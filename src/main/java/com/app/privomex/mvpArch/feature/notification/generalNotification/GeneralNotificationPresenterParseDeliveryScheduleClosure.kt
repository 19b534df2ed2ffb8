/*
 * Single observer that, when a String result arrives, turns each delivery schedule item into a
 * DeliverySchedule and saves it through the given DeliveryScheduleDbManager; the string itself is
 * never read.
 */
package com.app.foodmandu.mvpArch.feature.notification.generalNotification

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class GeneralNotificationPresenterParseDeliveryScheduleClosure(
    private val items: List<DeliveryScheduleItem?>,
    private val dbManager: DeliveryScheduleDbManager
) : DisposableSingleObserver<String>() {
    override fun onError(e: Throwable) {
        // Errors are ignored
    }

    override fun onSuccess(value: String) {
        for (i in items.indices) {
            // A null item is not skipped: the safe calls make every field null and that empty
            // record is still saved.
            val delivery =
                DeliverySchedule(items[i]?.productDeliveryTargetId, items[i]?.targetLabel, items[i]?.targetDesc, items[i]?.targetIcon)
            dbManager.save(delivery)
        }
    }
}
