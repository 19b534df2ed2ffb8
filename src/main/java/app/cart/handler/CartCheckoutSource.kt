/*
 * Bridges RxJava callbacks and local storage for the cart handlers. As a Consumer, an instance
 * forwards each value it receives to a wrapped target, first casting the target to the callback
 * type that caseIndex selects. RequestDispatcher builds these as the success and error consumers
 * of its observers. As a SingleOnSubscribe, it reads the stored user and that user's saved
 * addresses through ActiveAndroid queries and emits the user once.
 */
package app.cart.handler

import app.callback.EmitterCallback
import app.callback.ErrorEmitter
import com.activeandroid.query.From
import com.activeandroid.query.Select
import com.app.foodmandu.model.UserAddress
import com.app.foodmandu.model.UserInfo
import com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment.DispatchFunction
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

/**
 * The target must be of the type that caseIndex names in accept, or the cast throws
 * ClassCastException; subscribe uses neither field.
 */
class CartCheckoutSource(val target: Any?, val caseIndex: Int) : Consumer<Any>, SingleOnSubscribe<Any> {
    // Passes the value on to the wrapped callback; caseIndex tells which callback type is wrapped.
    override fun accept(value: Any) {
        // Indices 16 and 18 cast to LoginResponseHandler, 24 to OrderHistoryResponseHandler, 26
        // and 28 to EmitterCallback, and 2, 8, 10, 14, 21 and 22 to DispatchFunction; every other
        // value, listed or not, casts to ErrorEmitter. For example, index 17 from the social login
        // call takes the ErrorEmitter branch.
        when (caseIndex) {
            0 -> (target as ErrorEmitter).invoke(value)
            2 -> (target as DispatchFunction).invoke(value)
            3 -> (target as ErrorEmitter).invoke(value)
            5 -> (target as ErrorEmitter).invoke(value)
            7 -> (target as ErrorEmitter).invoke(value)
            8 -> (target as DispatchFunction).invoke(value)
            9 -> (target as ErrorEmitter).invoke(value)
            10 -> (target as DispatchFunction).invoke(value)
            11 -> (target as ErrorEmitter).invoke(value)
            12 -> (target as ErrorEmitter).invoke(value)
            13 -> (target as ErrorEmitter).invoke(value)
            14 -> (target as DispatchFunction).invoke(value)
            15 -> (target as ErrorEmitter).invoke(value)
            16 -> (target as LoginResponseHandler).invoke(value)
            17 -> (target as ErrorEmitter).invoke(value)
            18 -> (target as LoginResponseHandler).invoke(value)
            19 -> (target as ErrorEmitter).invoke(value)
            21 -> (target as DispatchFunction).invoke(value)
            22 -> (target as DispatchFunction).invoke(value)
            23 -> (target as ErrorEmitter).invoke(value)
            24 -> (target as OrderHistoryResponseHandler).invoke(value)
            25 -> (target as ErrorEmitter).invoke(value)
            26 -> (target as EmitterCallback).invoke(value)
            27 -> (target as ErrorEmitter).invoke(value)
            28 -> (target as EmitterCallback).invoke(value)
            else -> (target as ErrorEmitter).invoke(value)
        }
    }

    // Emits the stored user together with the delivery addresses saved for that user.
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val local = Select().from(UserInfo::class.java).executeSingle<UserInfo>()
        val from: From = Select().from(UserAddress::class.java)
        // The userId of the first stored user is bound to the placeholder, so only that user's
        // addresses are loaded.
        val addresses = from.where("userId = ?", local.userId).execute<UserAddress>()
        // The list is attached to the user before emitting, so the subscriber receives the user
        // and the addresses as one value.
        local.userAddresses = addresses as ArrayList<UserAddress>
        emitter.onSuccess(local)
    }
}
