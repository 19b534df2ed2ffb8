/*
 * On each subscription, sends one HTTP request with the token and passes its outcome to the
 * emitter. Kind 2 passes the argument string to getDormeNixTest; any other kind turns it into a
 * voucher body for addVoucher. The inner observer joins the given disposables, so clearing them
 * cancels the request.
 */
package repositoryrequests

import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.voucher.AddVoucherRequest
import com.app.foodmandu.util.extensions.applySchedulers
import com.app.foodmandu.util.extensions.toRequestBody
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import retrofit2.Response

// A repository request with the user's token; kind 2 the vendor's DormeNix (rating) details,
// 3 adds a voucher to the voucher vault. Emits the response body, or the server's error.
class RepositoryRequest(
    private val repository: BaseRepository,
    private val token: String,
    private val argument: Any?,
    private val disposables: CompositeDisposable?,
    private val kind: Int
) : SingleOnSubscribe<Any> {

    override fun subscribe(emitter: SingleEmitter<Any>) {
        val api = repository.httpApi
        val single: Single<out Response<out Any>> = when (kind) {
            2 -> api.getDormeNixTest(token, argument as String?)
            else -> api.addVoucher(token, (argument as AddVoucherRequest?).toRequestBody())
        }
        val observer = ConsumerSingleObserver<Response<out Any>>(Consumer { response ->
            val body = response.body()
            // Only a 2xx response that has a body succeeds; a 2xx with a null body goes on to the
            // error branches below.
            if (response.isSuccessful && body != null) {
                emitter.onSuccess(body)
            } else if (response.code() == 503) {
                // A 503 becomes a bare Throwable whose message is "503" and drops the server's
                // error body; a 500, for example, goes to buildErrorFromResponse instead.
                emitter.onError(Throwable("503"))
            } else {
                emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), response.errorBody()?.string().orEmpty()))
            }
        }, Consumer { error -> emitter.onError(error) })
        (single as Single<Response<out Any>>).applySchedulers()?.subscribe(observer)
        disposables?.add(observer)
    }
}
