package util.observable;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class ListenerList<T> {
    public final ArrayList listeners;
    public boolean enabled;

    public ListenerList() {
        listeners = new ArrayList();
        enabled = true;
    }

    /** Adds {@code listener} to be told each value; returns this list, so it can be disabled later. */
    public final ListenerList<T> doOnChange(Function1<? super T, kotlin.Unit> listener) {
        listeners.add(listener);
        return this;
    }

    public final void notifyListeners(Object listenable) {
        if (enabled) {
            Iterator listenerIterator = listeners.iterator();
            while (listenerIterator.hasNext()) {
                Function1 listener = (Function1) listenerIterator.next();
                listener.invoke(listenable);
            }
        }
    }
}
