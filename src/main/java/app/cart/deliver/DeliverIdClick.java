/*
 * Forwards a click to OnCartDeliverToListener.onDeliverToChanged with the position captured when
 * the listener was built.
 */
package app.cart.deliver;

import android.view.View;

import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToViewHolder;

// Click listener that passes the clicked position to the listener
public final class DeliverIdClick implements View.OnClickListener {
    public final int mode;
    public final OnCartDeliverToListener listener;
    public final int position;

    public DeliverIdClick(OnCartDeliverToListener listener, int position, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Every mode, 0 and all others, makes the same call, so the stored mode has no effect on
        // the result.
        switch (mode) {
            case 0:
                listener.onDeliverToChanged(position);
                break;
            default:
                listener.onDeliverToChanged(position);
                break;
        }
    }
}
