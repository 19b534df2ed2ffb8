package app.callback;

import app.cart.handler.CallbackDispatcher;

/** The Rx adapter over a Kotlin function, under the name these callers use. */
public final class ConsumerAdapter extends CallbackDispatcher {
    public ConsumerAdapter(Object fn, int kind) {
        super(fn, kind);
    }
}
