package app.cart.handler

import app.support.CommonUtils
import com.app.foodmandu.feature.shared.base.BaseRepository
import io.reactivex.SingleEmitter
import retrofit2.Response

// Hands a repository response to the emitter: the body when the call succeeded
// (kind 0: the voucher vault list), else the server's error.
class ActionConsumer(private val emitter: SingleEmitter<*>, private val repository: BaseRepository, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val response = result as Response<Any>
        val body = response.body()
        if (response.isSuccessful && body != null) {
            (emitter as SingleEmitter<Any>).onSuccess(body)
        } else if (response.code() == 503) {
            CommonUtils.emitError("503", emitter)
        } else {
            emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
        }
    }
}
