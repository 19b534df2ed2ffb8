/*
 * Single observer that ignores the emitted string. On success it saves one DeliverySchedule per
 * list item. Errors are swallowed and nothing is saved.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class StoreDetailFragmentPresenterParseDeliveryScheduleClosure(
    @JvmField val deliverySchedules: List<DeliveryScheduleItem?>,
    @JvmField val deliveryScheduleDbManager: DeliveryScheduleDbManager
) : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {
        for (item in deliverySchedules) {
            // A null item still produces a DeliverySchedule whose four fields are all null.
            DeliverySchedule(
                item?.productDeliveryTargetId,
                item?.targetLabel,
                item?.targetDesc,
                item?.targetIcon
            ).save()
        }
    }

    override fun onError(e: Throwable) {}
}
