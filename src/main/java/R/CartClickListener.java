/*
 * Handles clicks for several cart-screen controls, with the integer type chosen at construction
 * picking the action. Types 0 and 1 switch between the home-delivery and pickup tabs and set the
 * fragment's order type. Type 2 asks the hosting activity to go back. Any other value shows a
 * message dialog built from the cart-empty note string, with a MessageRouter tied to the fragment.
 */
package R;

import app.callbacks4.MessageRouter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.foodmandu.R;
import com.app.foodmandu.databinding.CartFragmentNewBinding;
import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.mvpArch.feature.cart.cartFragment.CartFragment;
import com.app.foodmandu.util.Util;

final public class CartClickListener implements View.OnClickListener {

   /**
    * Selects the onClick branch and never changes after construction.
    */
   public final int type;

   public final CartFragment fragment;

   public CartClickListener(CartFragment cartFragment, int i) {
      this.type = i;
      this.fragment = cartFragment;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            CartFragmentNewBinding cartFragmentNewBinding = fragment.binding;
            CartFragment cartFragment = fragment;
            // The tapped tab is not forced on: if isEnabled() returns false, home delivery is
            // deselected and pickup selected, yet orderType still becomes HOMEDELIVERY below.
            boolean z = cartFragment.isEnabled();
            // The chosen tab follows the flag, the other tab gets the opposite state
            if (cartFragmentNewBinding != null) {
               cartFragmentNewBinding.homeDeliveryTab.setSelected(z);
            }
            cartFragmentNewBinding = fragment.binding;
            if (cartFragmentNewBinding != null) {
               cartFragmentNewBinding.pickupTab.setSelected(!z);
            }
            // Set even when the binding is null, so the order type changes without any visible tab
            // update.
            cartFragment.orderType = OrderType.HOMEDELIVERY;
            break;
         case 1:
            cartFragmentNewBinding = fragment.binding;
            cartFragment = fragment;
            z = cartFragment.isEnabled();
            if (cartFragmentNewBinding != null) {
               cartFragmentNewBinding.pickupTab.setSelected(z);
            }
            cartFragmentNewBinding = fragment.binding;
            if (cartFragmentNewBinding != null) {
               cartFragmentNewBinding.homeDeliveryTab.setSelected(!z);
            }
            cartFragment.orderType = OrderType.PICKUP;
            break;
         case 2:
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
               activity.onBackPressed();
            }
            break;
         // Reached for 3 and above and for negative values alike.
         default:
            cartFragment = fragment;
            Util.showMessageDialog(cartFragment.getContext(), cartFragment.getString(R.string.note_cart_empty),
               "", new MessageRouter(cartFragment,5), true, null);
            break;
      }}

}
