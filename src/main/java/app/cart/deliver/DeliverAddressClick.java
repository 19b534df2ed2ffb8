/*
 * Forwards a click to OnCartDeliverToListener.onAddressSelected, with the address captured at
 * construction and a fixed 0 as the second argument.
 */
package app.cart.deliver;

import android.view.View;

import com.app.foodmandu.model.UserAddressDetail;
import com.app.foodmandu.mvpArch.feature.shared.listeners.OnCartDeliverToListener;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.cartDeliverToVH.CartDeliverToViewHolder;

// Click listener that passes the chosen delivery address to the listener
public final class DeliverAddressClick implements View.OnClickListener {
    public final int mode;
    public final OnCartDeliverToListener listener;
    public final UserAddressDetail address;

    public DeliverAddressClick(OnCartDeliverToListener listener, UserAddressDetail address, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.address = address;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 and every other mode make the same call, so the mode value does not change what a
        // click does.
        switch (mode) {
            case 0:
                listener.onAddressSelected(address, 0);
                break;
            default:
                listener.onAddressSelected(address, 0);
                break;
        }
    }
}
