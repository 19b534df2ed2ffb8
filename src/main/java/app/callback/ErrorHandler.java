/*
 * Turns one RxJava callback value into a signal on a SingleEmitter, and the int kind fixed at
 * construction picks which of several near-identical rules applies. Most kinds take a Throwable
 * and emit an error. An UndeliverableException is unwrapped to its cause's message, while any
 * other throwable either keeps its own message or is replaced by a fixed user-facing text. Kinds
 * 4, 7, 21 and 23 instead take a retrofit Response and emit its body on success, or an error built
 * from the status and error body. Any exception raised on the way, checked or not, is rethrown
 * unchanged.
 */
package app.callback;

import com.app.foodmandu.feature.shared.base.BaseRepository;

import app.support.CommonUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.exceptions.UndeliverableException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Implements the raw Kotlin Function1, so invoke receives an untyped Object; the caller must pass
 * the type the chosen kind expects, or the cast in that branch throws ClassCastException, which
 * the catch rethrows.
 */
public final class ErrorHandler implements Function1 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 28 falls to the default branch,
     * which forwards the throwable's own message.
     */
    public final int kind;
    /**
     * Every branch hands this emitter either to onError directly or to a CommonUtils helper.
     */
    public final SingleEmitter emitter;

    public ErrorHandler(SingleEmitter singleEmitter, int kind) {
        this.kind = kind;
        this.emitter = singleEmitter;
    }

    public ErrorHandler(SingleEmitter singleEmitter, BaseRepository baseRepository, int kind) {
        this.kind = kind;
        this.emitter = singleEmitter;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            switch (this.kind) {
                // Example for kind 0: an UndeliverableException wrapping an exception with message
                // "timeout" emits a plain Throwable whose message is "timeout", while any other
                // throwable is replaced by the "try again later" text.
                case 0: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    // RxJava wraps errors it could not deliver in UndeliverableException, so the
                    // useful text sits on the cause; with no cause, the new Throwable has a null
                    // message.
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        // Only the message survives: the emitted Throwable carries neither the
                        // cause's type nor its stack trace.
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again later", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 1 forwards the original message for any throwable, so a server or network
                // message reaches the subscriber as is. Kinds 2, 5, 10, 11, 15, 17 to 20, 22, 24,
                // 28 and the default branch follow the same rule.
                case 1: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        // getLocalizedMessage may return null, and the emitted Throwable then has
                        // no message either.
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Kind 3 keeps the unwrapped cause message for undeliverable errors but hides
                // every other message behind "Please try again.". Kinds 6, 8, 9, 14, 16, 26 and 27
                // do the same, while 0, 12, 13 and 25 use the "try again later" wording instead.
                case 3: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 4 casts the argument to a retrofit Response, so it serves as a success
                // consumer rather than an error consumer; kinds 21 and 23 repeat it exactly.
                case 4: {
                    Response response = (Response) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    // A 2xx reply with a null body does not count as success. Example: status 200
                    // with no body fails this test, is not 503, and goes to the last branch;
                    // retrofit gives a successful response no error body, so the error is built
                    // from code 200 and a null string.
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", singleEmitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        // string() reads the whole error body and may throw IOException; that
                        // checked exception leaves invoke through the catch at its end.
                        String body = errorBody != null ? errorBody.string() : null;
                        // BaseRepository turns the status code and the raw error text, possibly
                        // null, into the Throwable that is emitted.
                        singleEmitter.onError(BaseRepository.buildErrorFromResponse(response.code(), body));
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // HomeOrdersOnSubscribe uses kind 6 for failures of its active order list request.
                case 6: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 7 is a Response handler with no null-body check and no 503 branch: any 2xx
                // status goes to emitResponseBody, and every other status becomes one error.
                case 7: {
                    Response response = (Response) obj;
                    // The status becomes text (404 becomes "404") and is passed with a fixed
                    // fallback sentence to util.LogText.errorMessage, whose result is the error
                    // message; the error body is never read here.
                    String code = String.valueOf(response.code());
                    SingleEmitter singleEmitter = this.emitter;
                    if (response.isSuccessful()) {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    } else {
                        singleEmitter.onError(new Throwable(util.LogText.errorMessage(code,
                                "This game is not available right now.")));
                    }
                    return Unit.INSTANCE;
                }
                // HomeOrdersOnSubscribe pairs kind 8 with kind 7, so a failed request yields the
                // generic text while a non-2xx reply yields the LogText message.
                case 8: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 9 follows the same rule as kind 8.
                case 9: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kinds 10 and 11 forward the throwable's own message, as kind 1 does.
                case 10: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Kinds 12 and 13 match kind 0 exactly, including the "later" wording with no
                // final full stop.
                case 12: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again later", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again later", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kinds 14 and 16 match kind 3; kind 15 between them forwards the original message
                // instead.
                case 14: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kinds 17 to 20 forward the original message, as kind 1 does.
                case 17: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Kind 21 repeats kind 4: the body is emitted on 2xx with a body, "503" on 503,
                // and otherwise an error is built by BaseRepository from the status and error
                // text.
                case 21: {
                    Response response = (Response) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", singleEmitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        singleEmitter.onError(BaseRepository.buildErrorFromResponse(response.code(), body));
                    }
                    return Unit.INSTANCE;
                }
                // Kind 22 forwards the original message, as kind 1 does.
                case 22: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Kind 23 repeats kind 4 exactly; a change to one of these three Response branches
                // has to be made to all of them to keep them alike.
                case 23: {
                    Response response = (Response) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (response.isSuccessful() && response.body() != null) {
                        CommonUtils.emitResponseBody(response, singleEmitter);
                    } else if (response.code() == 503) {
                        CommonUtils.emitError("503", singleEmitter);
                    } else {
                        ResponseBody errorBody = response.errorBody();
                        String body = errorBody != null ? errorBody.string() : null;
                        singleEmitter.onError(BaseRepository.buildErrorFromResponse(response.code(), body));
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Kind 25 matches kind 0 except that it prints the stack trace first.
                case 25: {
                    Throwable th = (Throwable) obj;
                    // printStackTrace writes the full trace to standard error before the branches
                    // below reduce it to a message.
                    th.printStackTrace();
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again later", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kinds 26 and 27 match kind 3.
                case 26: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        CommonUtils.emitError("Something went wrong. Please try again.", singleEmitter);
                    }
                    return Unit.INSTANCE;
                }
                // Kind 28 forwards the original message, as kind 1 does.
                case 28: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
                // Any kind without its own case, negative or above 28, is treated as a Throwable
                // that keeps its own message; a Response passed here fails the cast.
                default: {
                    Throwable th = (Throwable) obj;
                    SingleEmitter singleEmitter = this.emitter;
                    if (th instanceof UndeliverableException) {
                        Throwable cause = th.getCause();
                        singleEmitter.onError(new Throwable(cause != null ? cause.getLocalizedMessage() : null));
                    } else {
                        singleEmitter.onError(new Throwable(th.getLocalizedMessage()));
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Everything thrown inside the switch leaves invoke unchanged, including
            // ClassCastException from a wrong argument type and IOException from reading an error
            // body. sneakyThrow never returns; the throw keyword only tells the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from ResponseBody.string()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast runs at run time and the original
        // throwable propagates as is.
        throw (T) thrown;
    }
}
