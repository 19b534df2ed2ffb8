/*
 * Turns a Retrofit Response into a signal on an RxJava SingleEmitter, with responseType choosing
 * how success is judged and how it is emitted. Success goes to the emitter either through
 * CommonUtils.emitResponseBody or directly through onSuccess. A 503 goes to CommonUtils.emitError
 * with the text "503". Any other failure reads the OkHttp error body as text and hands it, with
 * the status code, to the repository's buildErrorFromResponse, whose Throwable goes to onError.
 * Returning Unit lets the object serve as a Kotlin Function1 callback.
 */
package app.callback;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.repository.OrderRepository;
import com.app.foodmandu.model.response.GeneralSuccessResponse;
import com.app.foodmandu.model.response.OrderHistoryDetailResponse;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

@SuppressWarnings("DuplicatedCode")
public final class OrderResponseHandler implements Function1<Response<Object>, Unit> {

    public final io.reactivex.SingleEmitter emitter;
    public final OrderRepository repository;
    /**
     * Values 0 and 1 have their own branches; every other value takes the default branch.
     */
    public final int responseType;

    public OrderResponseHandler(SingleEmitter emitter, OrderRepository repository, int responseType) {
        this.responseType = responseType;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Response<Object> response) {
        try {
            switch (responseType) {
                case 0: {
                    GeneralSuccessResponse generalSuccessResponse =
                            (GeneralSuccessResponse) response.body();
                    // Only isSuccessful is tested here, not the body, so a successful response
                    // with a null body still goes to emitResponseBody; the other branches send
                    // that case to the error path.
                    if (response.isSuccessful()) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else {
                        // The 503 test comes before errorBody is read, so a 503 body is never
                        // consumed and the emitter gets only the fixed text "503".
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            String errorMsg = null;
                            // Example: a 404 whose error body reads T gives
                            // buildErrorFromResponse(404, T), while a failure with no error body
                            // passes null as the message.
                            okhttp3.ResponseBody body = response.errorBody();
                            if (body != null) {
                                errorMsg = body.string();
                            }
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);

                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    OrderHistoryDetailResponse orderHistoryDetailResponse =
                            (OrderHistoryDetailResponse) response.body();
                    // This branch emits the cast body itself through onSuccess rather than through
                    // emitResponseBody, and it requires that body to be non-null.
                    if (response.isSuccessful() && orderHistoryDetailResponse != null) {
                        emitter.onSuccess(orderHistoryDetailResponse);
                    } else {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            String errorMsg = null;
                            okhttp3.ResponseBody body = response.errorBody();
                            if (body != null) {
                                errorMsg = body.string();
                            }
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            String errorMsg = null;
                            okhttp3.ResponseBody body = response.errorBody();
                            if (body != null) {
                                errorMsg = body.string();
                            }
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Whatever is thrown propagates unwrapped, including the checked IOException from
            // string() and a ClassCastException from the casts above. The throw keyword only
            // satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the IOException of ResponseBody.string() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
