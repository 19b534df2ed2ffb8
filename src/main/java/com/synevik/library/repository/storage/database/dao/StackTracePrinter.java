package com.synevik.library.repository.storage.database.dao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Error callback of a repository call whose failure needs no further handling
 * (kinds 24: delete address, 25: delete cart item): the error is only logged.
 */
public final class StackTracePrinter implements Function1<Object, Unit> {
    public final int kind;

    public StackTracePrinter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        // Only a Throwable is printed; any other value, null included, is ignored and Unit is
        // still returned.
        if (value instanceof Throwable) {
            ((Throwable) value).printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
