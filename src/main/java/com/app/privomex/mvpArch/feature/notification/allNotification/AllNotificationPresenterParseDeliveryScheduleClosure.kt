/*
 * Observer that stores delivery schedule items once a Single emits a string.
 */
package com.app.foodmandu.mvpArch.feature.notification.allNotification

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class AllNotificationPresenterParseDeliveryScheduleClosure(private val mDeliveryScheduleItems: List<DeliveryScheduleItem?>, private val deliveryScheduleDbManager: DeliveryScheduleDbManager) : DisposableSingleObserver<String>() {

    /**
     * The emitted string is not read. Each item becomes one DeliverySchedule saved on its own, a
     * null item gives all-null fields, and an empty list saves nothing.
     */
    override fun onSuccess(t: String) {
        for (scheduleItem in mDeliveryScheduleItems) {
            val deliverySchedule = DeliverySchedule(scheduleItem?.productDeliveryTargetId, scheduleItem?.targetLabel, scheduleItem?.targetDesc, scheduleItem?.targetIcon)
            deliverySchedule.save()
        }
    }

    /**
     * When the Single fails, no schedules are saved.
     */
    override fun onError(e: Throwable) {}
}
