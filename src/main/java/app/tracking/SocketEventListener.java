/*
 * Receives socket events through the emitter's listener interface. Both variants do the same work:
 * read the first argument and, if it is non-null, turn it into a string, returning nothing.
 */
package app.tracking;

import com.app.foodmandu.mvpArch.feature.deliveryBoyTracking.LocationUpdatesService;

import io.socket.emitter.Emitter;

public final class SocketEventListener implements Emitter.Listener {
    // Selects which socket event this listener stands for
    public final int variant;

    public SocketEventListener(int i) {
        this.variant = i;
    }

    @Override // io.socket.emitter.Emitter.Listener
    public final void call(Object... args) {
        switch (this.variant) {
            case 0:
                // The emitter must pass at least one argument; with none, args[0] throws
                // ArrayIndexOutOfBoundsException.
                Object payload = args[0];
                if (payload != null) {
                    payload.toString();
                    return;
                }
                return;
            default:
                Object data = args[0];
                if (data != null) {
                    data.toString();
                    return;
                }
                return;
        }
    }
}
