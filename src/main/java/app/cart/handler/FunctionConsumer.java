/*
 * Adapts a Kotlin Function1 handler to an RxJava Consumer so it can serve as the success or error
 * callback of a ConsumerSingleObserver. The constructor stores the handler and a mode number.
 * accept uses the mode only to choose which concrete handler class to cast to before invoking it
 * with the emitted value or throwable. The mode therefore has to agree with the handler's runtime
 * class; a mismatch fails with a ClassCastException when accept runs, not when the consumer is
 * built.
 */
package app.cart.handler;

import app.callback.ErrorEmitter;
import app.callbacks.AppInfoHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value to the wrapped function; the mode tells which function type it holds.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * Selects the cast in accept. Modes 0, 2 and 4 expect ErrorEmitter; 1, 3 and 5 expect
     * SendFeedbackResponseHandler; 13, 20, 22 and 28 expect ResponseHandlerLambda; 19 expects
     * AppInfoHandler; 24 and 26 expect UpdateProfileResponseHandler. Every other value, including
     * anything above 28 or below 0, expects CartResultHandler.
     */
    public final int mode;
    /**
     * Declared as the general Function1 so one field can hold any of the handler classes; the
     * concrete type is recovered only inside accept.
     */
    public final Function1 handler;

    public FunctionConsumer(Function1 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    /**
     * Called by the observer with either the success value or the error. For example,
     * CartSubscriber passes mode 10 for its cart result, so a response arrives here, is cast to
     * CartResultHandler and is handed to its invoke.
     */
    @Override
    public final void accept(Object value) {
        // Each case only casts and invokes, so several numbers lead to the same handler class and
        // differ only in the number the caller chose.
        switch (mode) {
            case 0: {
                ErrorEmitter cartResultHandler = (ErrorEmitter) handler;
                cartResultHandler.invoke(value);
                break;
            }
            case 1: {
                SendFeedbackResponseHandler cartResultHandler9 = (SendFeedbackResponseHandler) handler;
                value = cartResultHandler9.invoke(value);
                break;
            }
            case 2: {
                ErrorEmitter cartResultHandler8 = (ErrorEmitter) handler;
                cartResultHandler8.invoke(value);
                break;
            }
            case 3: {
                SendFeedbackResponseHandler cartResultHandler7 = (SendFeedbackResponseHandler) handler;
                value = cartResultHandler7.invoke(value);
                break;
            }
            case 4: {
                ErrorEmitter cartResultHandler6 = (ErrorEmitter) handler;
                cartResultHandler6.invoke(value);
                break;
            }
            case 5: {
                SendFeedbackResponseHandler cartResultHandler5 = (SendFeedbackResponseHandler) handler;
                value = cartResultHandler5.invoke(value);
                break;
            }
            // Cases 6 through 12 all reach CartResultHandler.invoke with the value unchanged.
            case 6: {
                CartResultHandler cartResultHandler4 = (CartResultHandler) handler;
                cartResultHandler4.invoke(value);
                break;
            }
            case 7: {
                CartResultHandler cartResultHandler35 = (CartResultHandler) handler;
                cartResultHandler35.invoke(value);
                break;
            }
            case 8: {
                CartResultHandler cartResultHandler34 = (CartResultHandler) handler;
                cartResultHandler34.invoke(value);
                break;
            }
            case 9: {
                CartResultHandler cartResultHandler33 = (CartResultHandler) handler;
                cartResultHandler33.invoke(value);
                break;
            }
            case 10: {
                CartResultHandler cartResultHandler32 = (CartResultHandler) handler;
                cartResultHandler32.invoke(value);
                break;
            }
            case 11: {
                CartResultHandler cartResultHandler31 = (CartResultHandler) handler;
                cartResultHandler31.invoke(value);
                break;
            }
            case 12: {
                CartResultHandler cartResultHandler30 = (CartResultHandler) handler;
                cartResultHandler30.invoke(value);
                break;
            }
            // Mode 13 is the filter-option success path used by CartSubscriber.
            case 13: {
                ResponseHandlerLambda cartResultHandler29 = (ResponseHandlerLambda) handler;
                value = cartResultHandler29.invoke(value);
                break;
            }
            // Mode 14 is the filter-option failure path used by CartSubscriber.
            case 14: {
                CartResultHandler cartResultHandler29 = (CartResultHandler) handler;
                cartResultHandler29.invoke(value);
                break;
            }
            case 15: {
                CartResultHandler cartResultHandler28 = (CartResultHandler) handler;
                cartResultHandler28.invoke(value);
                break;
            }
            case 16: {
                CartResultHandler cartResultHandler27 = (CartResultHandler) handler;
                cartResultHandler27.invoke(value);
                break;
            }
            case 17: {
                CartResultHandler cartResultHandler26 = (CartResultHandler) handler;
                cartResultHandler26.invoke(value);
                break;
            }
            case 18: {
                CartResultHandler cartResultHandler11 = (CartResultHandler) handler;
                cartResultHandler11.invoke(value);
                break;
            }
            // This is the only mode that expects an AppInfoHandler.
            case 19: {
                AppInfoHandler appInfoHandler = (AppInfoHandler) handler;
                value = appInfoHandler.invoke(value);
                break;
            }
            case 20: {
                ResponseHandlerLambda cartResultHandler10 = (ResponseHandlerLambda) handler;
                value = cartResultHandler10.invoke(value);
                break;
            }
            case 21: {
                CartResultHandler cartResultHandler9 = (CartResultHandler) handler;
                cartResultHandler9.invoke(value);
                break;
            }
            case 22: {
                ResponseHandlerLambda cartResultHandler9 = (ResponseHandlerLambda) handler;
                value = cartResultHandler9.invoke(value);
                break;
            }
            case 23: {
                CartResultHandler cartResultHandler9 = (CartResultHandler) handler;
                cartResultHandler9.invoke(value);
                break;
            }
            // Modes 24 and 26 are the only ones that cast to UpdateProfileResponseHandler.
            case 24: {
                UpdateProfileResponseHandler cartResultHandler8 = (UpdateProfileResponseHandler) handler;
                value = cartResultHandler8.invoke(value);
                break;
            }
            case 25: {
                CartResultHandler cartResultHandler7 = (CartResultHandler) handler;
                cartResultHandler7.invoke(value);
                break;
            }
            case 26: {
                UpdateProfileResponseHandler cartResultHandler5 = (UpdateProfileResponseHandler) handler;
                value = cartResultHandler5.invoke(value);
                break;
            }
            case 27: {
                CartResultHandler cartResultHandler6 = (CartResultHandler) handler;
                cartResultHandler6.invoke(value);
                break;
            }
            case 28: {
                ResponseHandlerLambda cartResultHandler5 = (ResponseHandlerLambda) handler;
                value = cartResultHandler5.invoke(value);
                break;
            }
            // Unlisted modes fall here, so a mistyped number paired with a handler other than
            // CartResultHandler surfaces as a ClassCastException rather than being ignored.
            default: {
                CartResultHandler resultHandler = (CartResultHandler) handler;
                resultHandler.invoke(value);
                break;
            }
        }
    }
}
