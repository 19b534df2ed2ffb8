package app.sources

import com.app.foodmandu.mvpArch.database.DeliveryScheduleDbManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// Reads the saved delivery schedule of a product's delivery target (id) for the schedule dialog;
// the number only tells the requests apart.
class IdRequest(private val id: Int, private val kind: Int) : SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val schedule = DeliveryScheduleDbManager.getDeliveryScheduleByTargetId(id)
        if (schedule != null) emitter.onSuccess(schedule)
        else emitter.onError(Throwable("No delivery schedule for target $id"))
    }
}
