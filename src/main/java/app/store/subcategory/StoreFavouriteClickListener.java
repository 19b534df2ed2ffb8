/*
 * Handles the quantity buttons of a favourite-product row: code 0 adds one and every other code
 * subtracts one. Both paths require a logged-in user and a working connection; otherwise only the
 * holder's login prompt callback runs. On success they set cartQuantity, schedule the holder's
 * reset, write the new count to the view and refresh the cart button state in that order.
 */
package app.store.subcategory;

import android.content.Context;
import android.view.View;

import com.activeandroid.util.Log;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFavouriteProductListViewHolder;
import com.app.foodmandu.util.Util;

import kotlin.text.StringsKt;

public final class StoreFavouriteClickListener implements View.OnClickListener {
    public final int action;
    public final StoreFavouriteProductListViewHolder holder;

    public StoreFavouriteClickListener(StoreFavouriteProductListViewHolder holder, int switchcase) {
        this.action = switchcase;
        this.holder = holder;
    }

    public final void onClick(View it) {
        int count = 0;
        switch (action) {
            case 0:
                Context context = this.holder.itemView.getContext();
                StoreFavouriteProductListViewHolder viewHolder = this.holder;
                if (Util.isLoggedIn() && Util.checkInternetConnection(context)) {
                    // The base is the number shown on screen rather than cartQuantity: text "5"
                    // gives 6, and blank or non-numeric text is read as 0, giving 1.
                    Integer parsed = StringsKt.toIntOrNull(viewHolder
                            .binding.mediumTextView.getText().toString());
                    Integer current = parsed;
                    count = current != null ? current.intValue() : 0;
                    viewHolder.cartQuantity = count + 1;
                    Log.d("currentCartCount", String.valueOf(viewHolder.cartQuantity));
                    viewHolder.scheduleReset();
                    viewHolder.setCartCount(viewHolder.cartQuantity);
                    viewHolder.updateCartButtonState();
                } else {
                    viewHolder.onShowLoginPrompt.invoke();
                }
                break;
            // Any code other than 0 lands here, so this is the decrement path.
            default:
                context = this.holder.itemView.getContext();
                viewHolder = this.holder;
                if (Util.isLoggedIn() && Util.checkInternetConnection(context)) {
                    Integer parsed = StringsKt.toIntOrNull(viewHolder
                            .binding.mediumTextView.getText().toString());
                    Integer current = parsed;
                    count = current != null ? current.intValue() : 0;
                    // With no floor in this method, shown "0" or unreadable text gives -1.
                    viewHolder.cartQuantity = count - 1;
                    Log.d("currentCartCount", String.valueOf(viewHolder.cartQuantity));
                    viewHolder.scheduleReset();
                    viewHolder.setCartCount(viewHolder.cartQuantity);
                    viewHolder.updateCartButtonState();
                } else {
                    viewHolder.onShowLoginPrompt.invoke();
                }
        }

    }
}
