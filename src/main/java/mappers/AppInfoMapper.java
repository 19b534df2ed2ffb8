package mappers;

import app.cart.handler.CallbackDispatcher;

/** The Rx adapter over a Kotlin function, under the name these callers use. */
public final class AppInfoMapper extends CallbackDispatcher {
    public AppInfoMapper(Object fn, int kind) {
        super(fn, kind);
    }
}
