package app.callback;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a Kotlin function as an Rx Consumer (results, errors) or Function (flatMap step).
 */
public final class ConsumerAdapter implements Consumer, Function {
    public final int kind;
    public final Object fn;

    public ConsumerAdapter(Object fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) fn).invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        return ((Function1) fn).invoke(value);
    }
}
