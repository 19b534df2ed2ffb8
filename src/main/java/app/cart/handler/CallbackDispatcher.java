package app.cart.handler;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value to the wrapped Kotlin function, as an Rx Consumer or Function; kind tells which callback it was built for.
 * The other names the decompiled callers use for this adapter (ConsumerAdapter, FunctionHandlerAdapter, AppInfoMapper,
 * ResultHandler) extend it.
 */
public class CallbackDispatcher implements Consumer, Function {
    public final Object fn;
    public final int kind;

    public CallbackDispatcher(Object fn, int kind) {
        this.fn = fn;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        ((Function1) fn).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        return ((Function1) fn).invoke(value);
    }
}
