/*
 * Settles an RxJava SingleEmitter from one Retrofit response, choosing how to read the body by the
 * fixed responseType given at construction. A successful response with a body emits that body. A
 * 503 emits an error through CommonUtils.emitError. Any other failure reads the error body as text
 * and emits the Throwable that the repository builds from the status code and that text. Checked
 * exceptions from reading the body are rethrown unchanged rather than wrapped.
 */
package app.callback;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.repository.HomeRepository;
import com.app.foodmandu.model.LogActionDto;
import com.app.foodmandu.model.cityStatus.CityStatus;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

@SuppressWarnings("DuplicatedCode")
public final class HomeResponseHandler implements Function1<Response<Object>, Unit> {

    public final io.reactivex.SingleEmitter emitter;
    public final HomeRepository repository;
    /**
     * Picks the branch in invoke: 0 treats the body as a LogActionDto, 1 as a List, and any other
     * value as a CityStatus.
     */
    public final int responseType;

    public HomeResponseHandler(SingleEmitter emitter, HomeRepository repository, int responseType) {
        this.responseType = responseType;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public Unit invoke(Response<Object> response) {
        try {
            switch (responseType) {
                case 0: {
                    if (response.isSuccessful()
                            && response.body() != null) {
                        // A body of any other type throws ClassCastException here, which the catch
                        // below rethrows.
                        LogActionDto logActionDto = (LogActionDto) response.body();
                        if (logActionDto != null) {
                            emitter.onSuccess(logActionDto);
                        } else {
                            emitter.onSuccess(new LogActionDto());
                        }
                    } else {
                        // The 503 check comes before reading errorBody, so a 503 error body is
                        // never consumed.
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            ResponseBody body = response.errorBody();
                            // ResponseBody.string() reads and consumes the stream and can throw
                            // IOException.
                            String errorMsg = body != null ? body.string() : "";
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);
                        }

                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // The cast runs before the success check, so a failed response with a null
                    // body casts null without error.
                    List
                            favorites = (List) response.body();
                    if (response.isSuccessful()
                            && response.body() != null) {
                        if (favorites != null) {
                            emitter.onSuccess(favorites);
                        } else {
                            emitter.onSuccess(EmptyList.INSTANCE);
                        }
                    } else {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            // Unlike the other branches, a missing error body passes null rather
                            // than an empty string to the repository.
                            String errorMsg = null;
                            ResponseBody body = response.errorBody();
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
                    if (response.isSuccessful()
                            && response.body() != null
                            && (CityStatus) response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else {
                        if (response.code() == 503) {
                            CommonUtils.emitError("503", emitter);
                        } else {
                            ResponseBody body = response.errorBody();
                            String errorMsg = body != null ? body.string() : "";
                            Throwable error = repository.buildErrorFromResponse(response.code(), errorMsg);
                            emitter.onError(error);

                        }

                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as the IOException of ResponseBody.string() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased to Throwable at runtime, so it never fails and the original
        // exception propagates.
        throw (T) thrown;
    }
}
