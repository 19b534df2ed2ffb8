package cartdialog;

import app.cart.handler.CallbackDispatcher;

/** The Rx adapter over a Kotlin function, under the name these callers use. */
public final class FunctionHandlerAdapter extends CallbackDispatcher {
    public FunctionHandlerAdapter(Object fn, int kind) {
        super(fn, kind);
    }
}
