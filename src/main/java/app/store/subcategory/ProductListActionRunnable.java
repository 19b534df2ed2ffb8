/*
 * Runs one deferred action on a ProductListViewHolder, chosen by the code fixed at construction,
 * so one Runnable type serves several posted jobs. Code 0 hands the holder's add-to-cart callback
 * the product; 1 and 2 hide and show the quantity text; every other code clears the animating
 * flag.
 */
package app.store.subcategory;

import com.app.foodmandu.model.restaurant.storeProduct.StoreProductsItem;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder;

import kotlin.jvm.functions.Function3;

public final class ProductListActionRunnable implements Runnable {
   public final int action;
   public final ProductListViewHolder holder;

   public ProductListActionRunnable(ProductListViewHolder holder, int switchcase) {
      this.action = switchcase;
      this.holder = holder;
   }

   public final void run() {
	   switch (action) {
		   case 0:
			   Function3 addToCart = this.holder.navigateToAddToCartDirect;
			   StoreProductsItem product = this.holder.product;
			   // A null product sends a null id. The count goes as its decimal text, e.g.
			   // cartCount 3 becomes "3".
			   addToCart.invoke(product != null ? product.getProductId() : null, String.valueOf(this.holder.cartCount), this.holder.product);
			   break;
		   case 1:
			   this.holder.binding.mediumTextView.setAlpha(0.0F);
			   break;
		   case 2:
			   this.holder.binding.mediumTextView.setAlpha(1.0F);
			   break;
		   case 3:
			   this.holder.isAnimating = false;
			   break;
		   case 4:
		   default:
			   this.holder.isAnimating = false;
			   break;
	   }
   }
}
