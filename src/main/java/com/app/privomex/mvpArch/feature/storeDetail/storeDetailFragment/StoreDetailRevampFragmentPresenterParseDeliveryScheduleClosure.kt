/*
 * Observes a string single and, on success, ignores the value and saves one DeliverySchedule per
 * item through the database manager. Errors are dropped without any action.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import com.app.foodmandu.model.appInfo.DeliverySchedule
import com.app.foodmandu.model.response.appInfo.DeliveryScheduleItem
import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.observers.DisposableSingleObserver

class StoreDetailRevampFragmentPresenterParseDeliveryScheduleClosure(val items: List<DeliveryScheduleItem?>, val dbManager: DeliveryScheduleDbManager) :
        DisposableSingleObserver<String>() {

    override fun onError(e: Throwable) {}

    override fun onSuccess(s: String) {
        items.forEach {
            // A null item still yields a schedule, with every field null.
            DeliverySchedule(it?.productDeliveryTargetId,
                    it?.targetLabel,
                    it?.targetDesc,
                    it?.targetIcon).let {
                dbManager.save(it)
            }
        }
    }


}
