/*
 * Turns one request outcome into exactly one signal on the wrapped emitter. The outcome is either
 * a Retrofit Response or a Throwable. A successful response with a body emits that body. A 503
 * emits an error through CommonUtils. Any other response is turned into an error by BaseRepository
 * from its code and error body. A Throwable becomes a new Throwable carrying only its message.
 */
package app.callback

import app.support.CommonUtils
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.UndeliverableException
import retrofit2.Response

// Hands a request's outcome to its emitter: the body of a successful response,
// or the error of a failed response or of a failed call.
class ErrorEmitter(val emitter: SingleEmitter<*>, val repository: BaseRepository?, val kind: Int) : (Any?) -> Unit {

    constructor(emitter: SingleEmitter<*>, kind: Int) : this(emitter, null, kind)

    constructor(emitter: SingleEmitter<*>, repository: BaseRepository) : this(emitter, repository, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        if (value is Response<*>) {
            // A successful response with no body, such as code 204, fails this test. Since it is
            // not 503, it reaches buildErrorFromResponse with code 204.
            if (value.isSuccessful && value.body() != null) {
                CommonUtils.emitResponseBody(value as Response<Any>, emitter as SingleEmitter<Any>)
            } else if (value.code() == 503) {
                CommonUtils.emitError("503", emitter)
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(value.code(), value.errorBody()?.string() ?: ""))
            }
            return
        }
        // Anything that is not a Response must be a Throwable, or this cast throws
        // ClassCastException.
        val throwable = value as Throwable
        // An UndeliverableException wraps the real failure, so its cause's message is used. A null
        // cause gives a Throwable with a null message.
        if (throwable is UndeliverableException) {
            emitter.onError(Throwable(throwable.cause?.localizedMessage))
        } else {
            emitter.onError(Throwable(throwable.localizedMessage))
        }
    }
}
