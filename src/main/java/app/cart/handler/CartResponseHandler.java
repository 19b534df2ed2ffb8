/*
 * Turns a Retrofit Response from a cart request into a single signal on an RxJava SingleEmitter,
 * with caseIndex choosing how the body is treated. All branches share one failure path. An
 * unsuccessful call with HTTP 503 goes to CommonUtils.emitError with the text "503". Any other
 * failure becomes an error that BaseRepository.buildErrorFromResponse builds from the status code
 * and the error body text. invoke returns Unit so the class can act as a Kotlin function, and the
 * emitter and index are fixed at construction.
 */
package app.cart.handler;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.model.response.shoppingCartTotals.GetCartTotalsResponse;
import com.app.foodmandu.mvpArch.feature.repository.CartConfirmRepository;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class CartResponseHandler implements Function1 {
    /**
     * Picks the switch branch in invoke. 0 expects a List body and 6 a GetCartTotalsResponse,
     * while 1 to 5, 7 and 8 share a generic body emit. Any other value uses the default branch.
     */
    public final int caseIndex;
    public final SingleEmitter emitter;
    public final CartConfirmRepository repository;

    public CartResponseHandler(SingleEmitter singleEmitter, CartConfirmRepository cartConfirmRepository, int i) {
        this.caseIndex = i;
        this.emitter = singleEmitter;
        this.repository = cartConfirmRepository;
    }

    @Override
    public final Object invoke(Object obj) {
        SingleEmitter singleEmitter = this.emitter;
        // Any Throwable here is rethrown unchanged through sneakyThrow, since invoke cannot
        // declare checked exceptions. Examples are the IOException that OkHttp's
        // ResponseBody.string() may throw and a ClassCastException when obj is not a Response.
        try {
            Response response = (Response) obj;
            switch (this.caseIndex) {
                case 0:
                    List list = (List) response.body();
                    // A failure is either a non-2xx status or a 2xx with no body. For example, a
                    // 204 with no body is not 503, so it reaches buildErrorFromResponse. Retrofit
                    // gives a successful Response a null errorBody, so errorText is null there.
                    if (!response.isSuccessful() || response.body() == null) {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", singleEmitter);
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            // string() reads the whole error body. The null check passes null text
                            // instead of failing when there is no error body.
                            String errorText = errorBody != null ? errorBody.string() : null;
                            singleEmitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(response.code()), errorText));
                        }
                    } else if (list != null) {
                        singleEmitter.onSuccess(list);
                    } else {
                        singleEmitter.onSuccess(EmptyList.INSTANCE);
                    }
                    return Unit.INSTANCE;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    // These indexes do not inspect the body type. Once status and body pass,
                    // CommonUtils.emitResponseBody receives the whole Response together with the
                    // emitter.
                    if (!response.isSuccessful() || response.body() == null) {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", singleEmitter);
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            String errorText = errorBody != null ? errorBody.string() : null;
                            singleEmitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(response.code()), errorText));
                        }
                    } else {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    }
                    return Unit.INSTANCE;
                case 6:
                    // The cast runs before the status check. A null body casts without error, and
                    // on success the typed totals object is emitted as is.
                    GetCartTotalsResponse getCartTotalsResponse = (GetCartTotalsResponse) response.body();
                    if (!response.isSuccessful() || response.body() == null) {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", singleEmitter);
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            String errorText = errorBody != null ? errorBody.string() : null;
                            singleEmitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(response.code()), errorText));
                        }
                    } else if (getCartTotalsResponse != null) {
                        singleEmitter.onSuccess(getCartTotalsResponse);
                    }
                    return Unit.INSTANCE;
                default:
                    response.body();
                    // Unlike the other branches, the default checks only isSuccessful, so a 2xx
                    // with no body still reaches CommonUtils.emitResponseBody.
                    if (!response.isSuccessful()) {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", singleEmitter);
                        } else {
                            ResponseBody errorBody = response.errorBody();
                            String errorText = errorBody != null ? errorBody.string() : null;
                            singleEmitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(response.code()), errorText));
                        }
                    } else {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
