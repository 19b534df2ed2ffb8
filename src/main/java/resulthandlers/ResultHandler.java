package resulthandlers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Hands a request's result or error to the wrapped Kotlin function.
 */
public final class ResultHandler implements Consumer {
    public final int kind;
    public final Object fn;

    public ResultHandler(Object fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) fn).invoke(value);
    }
}
