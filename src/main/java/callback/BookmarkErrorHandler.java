/*
 * Turns the outcome of a request into a signal on an RxJava SingleEmitter, and is used as a Kotlin
 * one-argument callback that always returns Unit. The integer kind is fixed at construction and
 * picks one branch of a single switch. Kind 18 treats the argument as a Retrofit Response: it
 * emits the body, a "503" error, or an error built from the error body. Every other kind casts the
 * argument to Throwable and emits an error, which is either the message passed through or a fixed
 * user-facing message. In most kinds an UndeliverableException is unwrapped to its cause's message
 * first.
 */
package callback;

import com.app.foodmandu.feature.shared.base.BaseRepository;
import com.app.foodmandu.mvpArch.feature.repository.HomePageLayoutRepository;

import app.support.CommonUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

public final class BookmarkErrorHandler implements Function1<Object, Unit> {

    /**
     * Supplied by the caller and signalled by every branch. The only exception is the kind 18
     * path, where reading the error body fails and nothing is emitted.
     */
    public final SingleEmitter emitter;
    /**
     * Cases 1 to 28 are listed explicitly. Any other value, including zero or a negative number,
     * falls to the default branch, which behaves the same as kind 1.
     */
    public final int kind;

    /**
     * The repository argument is neither stored nor read. Its only effect is choosing this
     * overload, which always sets kind 18, the Response-handling branch.
     */
    public BookmarkErrorHandler(SingleEmitter emitter, HomePageLayoutRepository data) {
        this.kind = 18;
        this.emitter = emitter;
    }

    /**
     * Passing 18 here also requires the later argument to be a Response. Every other value
     * requires a Throwable.
     */
    public BookmarkErrorHandler(SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    // kind picks the mapping used by each caller; 18 receives a Response, all others a Throwable
    @Override
    public final Unit invoke(Object object) {
        // Each branch casts the argument without checking its type. If the wrong type is passed, a
        // ClassCastException is thrown out of invoke and never reaches the emitter.
        switch (kind) {
            case 28:
                // Kinds 28, 27 and 26 print the stack trace and then follow the same mapping as 25
                // and 24, which do not print.
                Throwable it =(Throwable)object;
                it.printStackTrace();
                // The wrapped cause carries the useful message. If the cause is null, the new
                // Throwable gets a null message rather than failing.
                if (it instanceof UndeliverableException){
                    // The new Throwable keeps only the message, so the original exception type and
                    // stack trace are lost downstream. For example, an UndeliverableException
                    // wrapping an IOException with message "timeout" is emitted as a plain
                    // Throwable with message "timeout".
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    // Any non-undeliverable error is replaced by a fixed message through
                    // CommonUtils. Kinds 28 to 24 and kind 2 use this "try again later" text.
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 27:
                it=(Throwable)object;
                it.printStackTrace();
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 26:
                it=(Throwable)object;
                it.printStackTrace();
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 25:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 24:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 23:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    // Kinds 23, 15, 14 and 11 use the shorter "Please try again." text instead of
                    // the "later" wording.
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter);
                }
                break;
            case 22:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    // Kinds 22 to 19, 17, 16, 13, 12, 10 to 4, 1 and the default pass the original
                    // message through, wrapped in a fresh Throwable.
                    emitter.onError(new Throwable(it.getLocalizedMessage()));
                }
                break;
            case 21:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(it.getLocalizedMessage()));
                }
                break;
            case 20:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(it.getLocalizedMessage()));
                }
                break;
            case 19:
                it=(Throwable)object;
                if (it instanceof UndeliverableException){
                    emitter.onError(new Throwable(it.getCause()!=null? it.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(it.getLocalizedMessage()));
                }
                break;
            case 18:
                // The cast is unchecked. Because generics are erased, only the Response type is
                // verified at runtime and the body type is not.
                Response<ResponseBody> response= (Response<ResponseBody>) object;
                // A successful response with a null body does not take this branch. It reaches the
                // final else, where Retrofit's errorBody is null for successful responses, so
                // result stays null.
                if (response.isSuccessful() && response.body() != null) {
                    CommonUtils.emitResponseBody(response, emitter);
                } else if (response.code() == 503) {
                    CommonUtils.emitError("503", emitter);
                } else {
                    // Stays null when there is no error body, and null is passed on to
                    // buildErrorFromResponse as is.
                    String result = null;
                    try {
                        if (response.errorBody() != null) {
                            // OkHttp's string() reads the whole body and closes it, so the error
                            // body cannot be read again after this line.
                            result = response.errorBody().string();
                        }
                    } catch (IOException e) {
                        // rethrow never returns; the leading throw only satisfies the compiler's
                        // flow check. The IOException escapes invoke unchecked, and the emitter
                        // receives no signal on this path.
                        throw BookmarkErrorHandler.<RuntimeException>rethrow(e);
                    }
                    try {
                        // For example, a 404 whose error body is some text becomes
                        // buildErrorFromResponse(404, thatText), and the exception it returns is
                        // emitted.
                        emitter.onError(BaseRepository.buildErrorFromResponse(response.code(), result));
                    } catch (IOException e) {
                        // If building the error fails, the IOException itself is emitted in place
                        // of the built error.
                        emitter.onError(e);
                    }
                }

                break;
            case 17:
                Throwable throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 16:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 15:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter);
                }
                break;
            case 14:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter);
                }
                break;
            case 13:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 12:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 11:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again.", emitter);
                }
                break;
            case 10:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 9:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 8:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 7:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 6:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 5:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 4:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            case 3:
                throwable=(Throwable)object;
                // Kind 3 is the only branch that does not unwrap. An UndeliverableException is
                // emitted with its own message, not its cause's.
                emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                break;
            case 2:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    CommonUtils.emitError("Something went wrong. Please try again later", emitter);
                }
                break;
            case 1:
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError(new Throwable(throwable.getLocalizedMessage()));
                }
                break;
            default:
                // Covers any kind without an explicit case, using the same mapping as kind 1.
                throwable=(Throwable)object;
                if (throwable instanceof UndeliverableException){
                    emitter.onError(new Throwable(throwable.getCause()!=null? throwable.getCause().getLocalizedMessage():null));
                }else {
                    emitter.onError( new Throwable(throwable.getLocalizedMessage()));
                }
                break;
        }
        // Every branch that completes reaches this return, so the callback's result carries no
        // information beyond completion.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and the original checked
        // exception propagates unchanged. The caller names RuntimeException as T, so no throws
        // clause is required.
        throw (T) thrown;
    }
}
