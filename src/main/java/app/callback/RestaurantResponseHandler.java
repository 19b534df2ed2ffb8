/*
 * Turns a Retrofit Response into a signal on an RxJava SingleEmitter for restaurant requests.
 * Although responseType selects among five numbered cases and a default, every branch applies the
 * same rule. A successful response with a non-null body goes to CommonUtils.emitResponseBody, and
 * a 503 goes to CommonUtils.emitError as "503". Anything else becomes a Throwable from the
 * repository's buildErrorFromResponse, which is passed to onError. Each branch returns
 * Unit.INSTANCE so the object fits Kotlin's Function1, and checked exceptions leave through
 * sneakyThrow.
 */
package app.callback;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.repository.RestaurantRepository;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

@SuppressWarnings("DuplicatedCode")
public final class RestaurantResponseHandler implements Function1<Response<Object>, Unit> {

    /**
     * This emitter receives the outcome. RestaurantSubscriber gives the same emitter to the paired
     * EmitterErrorAdapter, so it can be signalled from either the success path or the error path
     * of the request.
     */
    public final io.reactivex.SingleEmitter emitter;
    public final RestaurantRepository repository;
    /**
     * Values 0 to 4 have their own cases and anything else takes the default, but all six branches
     * behave alike.
     */
    public final int responseType;

    public RestaurantResponseHandler(SingleEmitter emitter, RestaurantRepository repository,
                                     int responseType) {
        this.responseType = responseType;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Response<Object> response) {
        try {
            switch (responseType) {
                case 0: {
                    // A successful status alone is not enough: a null body, as with a 204, falls
                    // to the error path.
                    if (response.isSuccessful()
                            && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else {
                        // The 503 test comes before errorBody is read, so a 503 body is never
                        // consumed and callers see only the text "503".
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            String errorMsg = null;
                            // Retrofit returns a null errorBody for successful responses, so a 200
                            // with a null body reaches buildErrorFromResponse(200, null). A 404
                            // whose error body reads T gives buildErrorFromResponse(404, T).
                            okhttp3.ResponseBody body = response.errorBody();
                            if (body != null) {
                                // string() reads the whole body and can throw IOException; that
                                // checked exception reaches the catch below and is rethrown
                                // unchanged.
                                errorMsg = body.string();
                            }
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);

                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    if (response.isSuccessful()
                            && response.body() != null) {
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
                case 2: {
                    if (response.isSuccessful()
                            && response.body() != null) {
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
                case 3: {
                    if (response.isSuccessful()
                            && response.body() != null) {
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
                case 4: {
                    if (response.isSuccessful()
                            && response.body() != null) {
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
                // The default branch repeats the numbered cases, so any responseType outside 0 to
                // 4 is handled by the same rule.
                default: {
                    if (response.isSuccessful()
                            && response.body() != null) {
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
            // sneakyThrow never returns. Writing throw here only lets the compiler accept the
            // method ending without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the IOException of ResponseBody.string() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
