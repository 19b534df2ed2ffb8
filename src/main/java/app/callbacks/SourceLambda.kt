package app.callbacks

import com.app.foodmandu.mvpArch.database.SyneVikDbManager
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer

// kind 8: a single of the stored support chat credentials; kind 4: hands an Rx value to the lambda it wraps.
class SourceLambda(private val target: Any?, private val kind: Int) : SingleOnSubscribe<Any?>, Consumer<Any?> {
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        emitter.onSuccess(SyneVikDbManager.getSyneVikCredentials())
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
