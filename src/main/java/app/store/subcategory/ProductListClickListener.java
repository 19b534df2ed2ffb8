/*
 * Handles taps on a product-list row for the code given at construction: 0 adds one to the shown
 * quantity, 1 takes one away, and any other code toggles the favourite state. Each branch first
 * requires a logged-in user and a working connection, else the holder's login prompt callback runs
 * and no state changes. A quantity change writes cartCount, schedules the holder's pending update,
 * refreshes the displayed quantity and updates the add button in that order.
 */
package app.store.subcategory;

import android.content.Context;
import android.view.View;

import com.activeandroid.util.Log;
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder;
import com.app.foodmandu.util.Util;

import kotlin.text.StringsKt;

public final class ProductListClickListener implements View.OnClickListener {
   public final  int action;
   public final ProductListViewHolder holder;

   public ProductListClickListener(ProductListViewHolder holder, int switchcase) {
      this.action = switchcase;
	   this.holder = holder ;
   }

   public final void onClick(View it) {
	   int count = 0;
	   switch (this.action) {
		   case 0:
			   Context context = this.holder.itemView.getContext();
			   ProductListViewHolder viewHolder = this.holder;
			   if(Util.isLoggedIn() && Util.checkInternetConnection(context)) {
				   // The new count comes from the quantity text on screen, not from cartCount:
				   // text "3" gives 4, and blank or non-numeric text counts as 0, giving 1.
				   Integer parsed = StringsKt.toIntOrNull(viewHolder
						   .binding.mediumTextView.getText().toString());
				   Integer current = parsed;
				   count = current != null ? current.intValue() : 0;
				   viewHolder.cartCount = count + 1;
				   Log.d("currentCartCount", String.valueOf(viewHolder.cartCount));
				   viewHolder.schedulePendingUpdate();
				   viewHolder.setQuantity(viewHolder.cartCount);
				   viewHolder.updateAddButtonState();
			   } else {
				  viewHolder.onShowLoginPrompt.invoke();
			   }
			   break;
		   case 1:
			   context = this.holder.itemView.getContext();
			   viewHolder = this.holder;
			   if(Util.isLoggedIn() && Util.checkInternetConnection(context)) {
				   // Same parsing as the add branch: text "3" gives 2.
				   Integer parsed = StringsKt.toIntOrNull(viewHolder.binding.mediumTextView.getText().toString());
				   Integer current = parsed;
				   count = current != null ? current.intValue() : 0;
				   // This method sets no floor, so shown "0" or unreadable text yields -1.
				   viewHolder.cartCount = count - 1;
				   Log.d("currentCartCount", String.valueOf(viewHolder.cartCount));
				   viewHolder.schedulePendingUpdate();
				   viewHolder.setQuantity(viewHolder.cartCount);
				   viewHolder.updateAddButtonState();
			   } else {
				   viewHolder.onShowLoginPrompt.invoke();
			   }
			   break;
		   default:
			   context = this.holder.itemView.getContext();
			   viewHolder = this.holder;
			   if(Util.isLoggedIn() && Util.checkInternetConnection(context)) {
				   // XOR with true flips the flag; the icon and the favProduct callback then both
				   // receive the new value.
				   viewHolder.isFavourite ^= true;
				   viewHolder.updateFavouriteIcon(viewHolder.isFavourite);
				   viewHolder.favProduct.invoke(viewHolder.product, viewHolder.isFavourite);
			   } else {
				   viewHolder.onShowLoginPrompt.invoke();
			   }
			   break;
	   }
   }
}
