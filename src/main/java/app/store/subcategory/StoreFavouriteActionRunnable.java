/*
 * Runs one deferred action on a StoreFavouriteProductListViewHolder, picked by the code fixed at
 * construction. Codes 0 and 1 hide and show the quantity text by alpha, code 2 passes the item's
 * product id, the quantity as text and the item itself to the holder's add-to-cart callback, and
 * every other code clears the animating flag.
 */
package app.store.subcategory;

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.StoreFavouriteProductListViewHolder;

import kotlin.jvm.functions.Function3;

public final class StoreFavouriteActionRunnable implements Runnable {
    public final int action;
    public final StoreFavouriteProductListViewHolder holder;

    public StoreFavouriteActionRunnable(StoreFavouriteProductListViewHolder holder, int switchcase) {
        this.action = switchcase;
        this.holder = holder;
    }

    public final void run() {
        switch (action) {
            case 0:
                this.holder.binding.mediumTextView.setAlpha(0.0F);
                break;
            case 1:
                this.holder.binding.mediumTextView.setAlpha(1.0F);
                break;
            case 2:
                Function3 addToCart = this.holder.navigateToAddToCartDirect;
                StoreProductsItem product = this.holder.item;
                // A null item passes a null id; cartQuantity 2 is sent as "2".
                addToCart.invoke(product != null ? product.getProductId() : null, String.valueOf(this.holder.cartQuantity), this.holder.item);
                break;
            case 3:
                this.holder.isAnimating = false;
                break;
            case 4:
            default:
                this.holder.isAnimating = false;
        }

    }
}
