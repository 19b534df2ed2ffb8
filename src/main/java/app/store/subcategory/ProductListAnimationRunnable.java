/*
 * Finishes a view swap in a product list row by hiding and resetting the outgoing view, then
 * animating the incoming view to its resting position and full opacity over 150 ms, after which a
 * ProductListActionRunnable runs on the same holder.
 */
package app.store.subcategory;

import android.view.View;

import com.app.foodmandu.mvpArch.feature.shared.viewHolder.ProductListViewHolder;

public final class ProductListAnimationRunnable implements Runnable {
   public final int action;
   public final View fadingView;
   public final View incomingView;
   public final ProductListViewHolder holder;

   public ProductListAnimationRunnable(View fadingView, View incomingView, ProductListViewHolder holder, int switchcase) {
      this.action = switchcase;
      this.fadingView = fadingView;
      this.incomingView = incomingView;
      this.holder = holder;
   }

   public final void run() {
	   // Both branches animate identically and differ only in the code passed on: action 0 passes
	   // 3, any other value passes 4.
	   switch (action) {
		   case 0:
			   this.fadingView.setVisibility(View.GONE);
			   // Translation and alpha are reset so the hidden view starts from its resting state
			   // when shown again.
			   this.fadingView.setTranslationX(0.0F);
			   this.fadingView.setAlpha(1.0F);
			   this.incomingView.animate().translationX(0.0F)
					   .alpha(1.0F).setDuration(150L)
					   .withEndAction(new ProductListActionRunnable(this.holder, 3)).start();
			   break;
		   default:
			   this.fadingView.setVisibility(View.GONE);
			   this.fadingView.setTranslationX(0.0F);
			   this.fadingView.setAlpha(1.0F);
			   this.incomingView.animate().translationX(0.0F)
					   .alpha(1.0F).setDuration(150L)
					   .withEndAction(new
							   ProductListActionRunnable(this.holder, 4))
					   .start();
			   break;
	   }
   }
}
