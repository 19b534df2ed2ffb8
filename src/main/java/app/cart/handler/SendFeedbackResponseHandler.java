/*
 * Turns a retrofit Response into one emitter outcome inside invoke, and all three modes run
 * identical branches. The IOException that reading an error body can raise escapes through
 * sneakyThrow without being wrapped.
 */
package app.cart.handler;

import app.support.CommonUtils;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.SendFeedbackRepository;

import io.reactivex.SingleEmitter;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Passes a feedback response on to the emitter: the body when the call succeeded,
 * otherwise an error built from the status code and the error body.
 */
public final class SendFeedbackResponseHandler implements Function1 {
    /**
     * Every branch of invoke performs the same steps, so the value changes no outcome.
     */
    public final int mode;
    public final SingleEmitter emitter;
    public final SendFeedbackRepository repository;

    public SendFeedbackResponseHandler(SingleEmitter emitter, SendFeedbackRepository repository, int mode) {
        this.mode = mode;
        this.emitter = emitter;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (mode) {
                case 0: {
                    Response<?> response = (Response<?>) p1;
                    // Success needs both a 2xx code and a non-null body. A 204 with no body
                    // therefore skips this branch and, not being 503, ends in
                    // buildErrorFromResponse with code 204.
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        // string() consumes the error body and may throw IOException, which is
                        // caught below; with no error body, null is passed on.
                        String errorBody = response.errorBody() != null
                            ? response.errorBody().string() : null;
                        emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), errorBody));
                    }
                    // Function1 requires a return value, so Unit is returned after the emitter has
                    // been signalled.
                    return Unit.INSTANCE;
                }
                case 1: {
                    Response<?> response = (Response<?>) p1;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        String errorBody = response.errorBody() != null
                            ? response.errorBody().string() : null;
                        emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), errorBody));
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Response<?> response = (Response<?>) p1;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, emitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", emitter);
                    } else {
                        String errorBody = response.errorBody() != null
                            ? response.errorBody().string() : null;
                        emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), errorBody));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (IOException e) {
            // Reading the error body can fail; the exception is passed on unchecked
            throw sneakyThrow(e);
        }
    }

    /**
     * Because T is erased, the cast checks nothing and the original checked exception is thrown as
     * is. The RuntimeException return type only lets callers write throw sneakyThrow(e); the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
