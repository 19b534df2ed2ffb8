package recommendation;

import android.view.View;
import android.widget.TextView;

import com.app.foodmandu.feature.cart.recommendationDialog.RecommendationBasketViewHolder;

/**
 * Handles the plus and minus buttons of a recommendation basket row. Each tap changes the holder's
 * quantity, mirrors it into the quantity text when that view exists, and reports the row's
 * absolute adapter position with the new quantity to the holder's listener.
 */
public final class RecommendationBasketClickListener implements View.OnClickListener {
  public final int action;
  public final RecommendationBasketViewHolder holder;

    public RecommendationBasketClickListener(RecommendationBasketViewHolder recommendationBasketViewHolder, int i) {
        this.action = i;
        this.holder = recommendationBasketViewHolder;
    }

  @Override
  public final void onClick(View view) {
    // Action 0 increments the quantity, any other action decrements it.
    switch (action) {
      case 0:
          {
              RecommendationBasketViewHolder basketHolder = RecommendationBasketClickListener.this.holder;
              // Plus has no upper bound: quantity 2 becomes 3, and onAddClicked receives 3.
              int value = basketHolder.quantity + 1;
              basketHolder.quantity = value;
              TextView quantityText = basketHolder.quantityView;
              if (quantityText != null) {
                  quantityText.setText(String.valueOf(value));
              }
              // Position is read at tap time, so it matches the row's current place in the
              // adapter.
              value = basketHolder.getAbsoluteAdapterPosition();
              basketHolder.listener.onAddClicked(value, basketHolder.quantity);
              break;
          }
      default:
          {
              RecommendationBasketViewHolder basketHolder = RecommendationBasketClickListener.this.holder;
              int value = basketHolder.quantity;
              // Minus stops at zero: quantity 0 changes nothing and skips onMinusClicked, while 1
              // becomes 0 and is reported.
              if (value > 0) {
                  value--;
                  basketHolder.quantity = value;
                  TextView quantityText = basketHolder.quantityView;
                  if (quantityText != null) {
                      quantityText.setText(String.valueOf(value));
                  }
                  value = basketHolder.getAbsoluteAdapterPosition();
                  basketHolder.listener.onMinusClicked(value, basketHolder.quantity);
              }
              break;
          }
    }
  }
}
