package emitters

import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

// Hands a request's outcome to its emitter: the body of a successful answer, else the server's error,
// or the failure itself.
@Suppress("UNCHECKED_CAST")
internal fun emitOutcome(emitter: Any?, value: Any?) {
    val e = emitter as SingleEmitter<Any?>
    when (value) {
        is Throwable -> e.tryOnError(value)
        is Response<*> -> {
            val body = value.body()
            if (value.isSuccessful && body != null) e.onSuccess(body)
            else e.tryOnError(BaseRepository.buildErrorFromResponse(value.code(), value.errorBody()?.string() ?: ""))
        }
        else -> e.onSuccess(value as Any)
    }
}
