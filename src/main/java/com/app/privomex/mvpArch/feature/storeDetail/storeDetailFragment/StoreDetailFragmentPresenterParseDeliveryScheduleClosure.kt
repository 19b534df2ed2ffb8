package com.app.privomex.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.privomex.model.appInfo.DeliverySchedule
import com.app.privomex.model.response.appInfo.DeliveryScheduleItem
import com.app.privomex.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class StoreDetailFragmentPresenterParseDeliveryScheduleClosure(
    @JvmField val deliverySchedules: List<DeliveryScheduleItem?>,
    @JvmField val deliveryScheduleDbManager: DeliveryScheduleDbManager
) : DisposableSingleObserver<String>() {
    override fun onSuccess(s: String) {
        for (item in deliverySchedules) {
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
