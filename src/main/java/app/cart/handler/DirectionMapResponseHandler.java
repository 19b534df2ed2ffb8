/*
 * Converts a Retrofit Response from a direction map request into one signal on a SingleEmitter. It
 * judges success by isSuccessful alone, unlike CartResponseHandler. caseIndex 0 emits the body as
 * a List, and any other index hands the successful Response to CommonUtils.emitResponseBody. On
 * failure, status 503 goes to CommonUtils.emitError with "503", and every other code becomes an
 * error built by BaseRepository.buildErrorFromResponse from the code and the error body text.
 */
package app.cart.handler;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.DirectionMapRepository;

import io.reactivex.SingleEmitter;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class DirectionMapResponseHandler implements Function1 {

    /**
     * 0 selects the List branch, and every other value falls to default.
     */
    public final int caseIndex;
    public final SingleEmitter emitter;
    public final DirectionMapRepository repository;

    public DirectionMapResponseHandler(SingleEmitter singleEmitter, DirectionMapRepository directionMapRepository, int i) {
        this.caseIndex = i;
        this.emitter = singleEmitter;
        this.repository = directionMapRepository;
    }

    @Override
    public final Object invoke(Object response) {
        try {
            Response retrofitResponse = (Response) response;
            switch (caseIndex) {
                case 0:
                    // Success depends on status alone, so a 2xx with no body still counts as
                    // success.
                    if (retrofitResponse.isSuccessful()) {
                        List responseBody = (List) retrofitResponse.body();
                        if (responseBody != null) {
                            emitter.onSuccess(responseBody);
                        } else {
                            // A successful call with no body emits an empty Kotlin list rather
                            // than an error; for example, a 204 yields EmptyList.INSTANCE.
                            emitter.onSuccess(EmptyList.INSTANCE);
                        }
                    } else if (retrofitResponse.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        ResponseBody errorBody = retrofitResponse.errorBody();
                        // Reading the error body can throw IOException, and the catch below
                        // rethrows it through sneakyThrow.
                        String errorText = errorBody != null ? errorBody.string() : null;
                        emitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(retrofitResponse.code()), errorText));
                    }
                    return Unit.INSTANCE;
                default:
                    if (retrofitResponse.isSuccessful()) {
                        CommonUtils.emitResponseBody(retrofitResponse, emitter);
                    } else if (retrofitResponse.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        ResponseBody errorBody = retrofitResponse.errorBody();
                        String errorText = errorBody != null ? errorBody.string() : null;
                        emitter.onError(BaseRepository.buildErrorFromResponse(Integer.valueOf(retrofitResponse.code()), errorText));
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
