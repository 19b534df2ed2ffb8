package resulthandlers;

import app.cart.handler.CallbackDispatcher;

/** The Rx adapter over a Kotlin function, under the name these callers use. */
public final class ResultHandler extends CallbackDispatcher {
    public ResultHandler(Object fn, int kind) {
        super(fn, kind);
    }
}
