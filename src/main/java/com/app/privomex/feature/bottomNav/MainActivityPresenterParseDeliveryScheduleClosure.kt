/*
 * Saves delivery schedule entries locally once an RxJava Single succeeds: the observer keeps the
 * item list it was given, and on success turns each item into a DeliverySchedule and saves it.
 */
package com.app.foodmandu.feature.bottomNav

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager

import io.reactivex.observers.DisposableSingleObserver

class MainActivityPresenterParseDeliveryScheduleClosure(
    private val deliveryScheduleItems: List<DeliveryScheduleItem?>?,
    private val deliveryScheduleDbManager: DeliveryScheduleDbManager?
) :
    DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {
        // The emitted string is ignored. A null list throws here, while a null item still yields a
        // schedule built from null fields.
        for (item in deliveryScheduleItems!!) {
            val deliverySchedule = DeliverySchedule(
                item?.productDeliveryTargetId,
                item?.targetLabel, item?.targetDesc, item?.targetIcon
            )
            deliverySchedule.save()
        }
    }

    override fun onError(e: Throwable) {
    }
}
