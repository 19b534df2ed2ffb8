/*
 * Reads and clears delivery schedules in the local database through RxJava Singles, and saves
 * single schedules synchronously. Lookups by target id use a static companion method, which Java
 * callers can reach without an instance.
 */
package com.app.foodmandu.mvpArch.database

import com.activeandroid.query.Select
import com.app.foodmandu.model.appInfo.DeliverySchedule
import io.reactivex.SingleOnSubscribe
import io.reactivex.internal.operators.single.SingleCreate

class DeliveryScheduleDbManager{

    fun getAllDeliverySchedules(): SingleCreate<List<DeliverySchedule>> {
        // The select runs each time the Single is subscribed, not when this method returns it.
        return SingleCreate(SingleOnSubscribe { emitter ->
            emitter.onSuccess(Select().from(DeliverySchedule::class.java).execute<DeliverySchedule>())
        })
    }

    // Clears the saved delivery schedules; its observer then saves the new ones.
    fun createDeliverySingle(): SingleCreate<String> {
        return SingleCreate(SingleOnSubscribe { emitter ->
            com.activeandroid.query.Delete().from(DeliverySchedule::class.java).execute<DeliverySchedule>()
            // The empty string only signals that the delete has finished.
            emitter.onSuccess("")
        })
    }

    fun save(deliverySchedule: DeliverySchedule) {
        deliverySchedule.save()
    }

    companion object {

        @JvmStatic
        fun getDeliveryScheduleByTargetId(productDeliveryTargetId: Int?): DeliverySchedule? {

            // A null id returns null before querying; an exception from the query is printed and
            // also returns null.
            if (productDeliveryTargetId == null) {
                return null
            }

            try {
                  return Select().from(DeliverySchedule::class.java)
                        .where("productDeliveryTargetId= ?", productDeliveryTargetId).executeSingle<DeliverySchedule>()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }
    }
}
