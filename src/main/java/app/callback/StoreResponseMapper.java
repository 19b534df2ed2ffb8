/*
 * Turns a Retrofit Response into one emitter signal. A 2xx with a body is handed to
 * CommonUtils.emitResponseBody, and a 503 to CommonUtils.emitError with "503". Anything else
 * becomes an error that the repository builds from the status code and error body text. Both kind
 * branches apply the same rules, and invoke returns Unit so the class fits Kotlin's one-argument
 * function type.
 */
package app.callback;

import com.app.foodmandu.feature.shared.repository.StoreRepository;

import app.support.CommonUtils;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class StoreResponseMapper implements Function1 {

    public final int         kind;
    public final SingleEmitter emitter;
    public final StoreRepository repository;

    public StoreResponseMapper(SingleEmitter emitter, StoreRepository repository , int kind) {
        this.kind         = kind;
        this.emitter      = emitter;
        this.repository   = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {

                case 0: {
                    Response response = (Response) obj;
                    boolean isSuccessful = response.isSuccessful();
                    // A 2xx with no body skips the 503 check, since 503 is never successful, and
                    // reaches the last branch. For example, a 204 gives
                    // buildErrorFromResponse(204, null), because Retrofit leaves errorBody null on
                    // success.
                    if (isSuccessful && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // Reading the error body can throw IOException; it escapes through the
                        // catch below instead of reaching the emitter.
                        String errorStr = errorBody != null ? errorBody.string() : null;
                        Integer errorCode = response.code();
                        Throwable throwable = repository.buildErrorFromResponse(errorCode, errorStr);
                        emitter.onError(throwable);
                    }
                    return Unit.INSTANCE;
                }

                default: {
                    Response response = (Response) obj;
                    boolean isSuccessful = response.isSuccessful();
                    if (isSuccessful && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        String errorStr = errorBody != null ? errorBody.string() : null;
                        Integer errorCode = response.code();
                        Throwable throwable = repository.buildErrorFromResponse(errorCode, errorStr);
                        emitter.onError(throwable);
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The leading throw lets the compiler treat this path as ending, though sneakyThrow
            // itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from reading the error body) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
