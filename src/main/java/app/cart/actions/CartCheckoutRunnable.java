/*
 * Runs one of two actions on a checkout fragment, chosen by the action code given at construction.
 * Code 0 hides the loading indicator, gathers totals, payment id, payment data, restaurant id,
 * order type, user detail and context from the fragment, and passes a checkout request to the
 * fragment's presenter. Any other code scrolls the cart list and both single-order lists back to
 * their first item. All fragment state is read when run executes, not when the runnable is
 * created.
 */
package app.cart.actions;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.databinding.CartCheckoutFragmentBinding;
import com.app.foodmandu.databinding.LayoutSingleOrderBinding;
import com.app.foodmandu.enums.OrderType;
import com.app.foodmandu.model.CartUserDetail;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.model.checkout.EsewaCheckoutData;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment$esewaCheckout$1$1;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutPresenter;

import java.util.List;

public final class CartCheckoutRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 sends the checkout request, every other value only scrolls the
     * lists.
     */
    public final int action;
    public final CartCheckoutFragment fragment;

    public CartCheckoutRunnable(CartCheckoutFragment cartCheckoutFragment, int i) {
        this.action = i;
        this.fragment = cartCheckoutFragment;
    }

    @Override
    public final void run() {
        RecyclerView cartRecycler;
        LayoutSingleOrderBinding layoutSingleOrderBinding;
        RecyclerView recyclerView;
        int i = this.action;
        // Reading the fragment fields here means values assigned after construction but before the
        // post runs are the ones used.
        CartCheckoutFragment cartCheckoutFragment = this.fragment;
        switch (i) {
            case 0:
                cartCheckoutFragment.hideLoading();
                // When the presenter is null, the loading indicator is still hidden but no request
                // is made.
                CartCheckoutPresenter cartCheckoutPresenter = (CartCheckoutPresenter) cartCheckoutFragment.getPresenter();
                if (cartCheckoutPresenter != null) {
                    List cartTotals = cartCheckoutFragment.cartTotals;
                    String str = cartCheckoutFragment.paymentId;
                    if (str == null) {
                        str = "";
                    }
                    Integer valueOf = Integer.valueOf(str);
                    EsewaCheckoutData esewaData = cartCheckoutFragment.esewaData;
                    // Callback bound to this fragment, passed as the request's final constructor
                    // argument.
                    CartCheckoutFragment$esewaCheckout$1$1 onCheckout = new CartCheckoutFragment$esewaCheckout$1$1(cartCheckoutFragment);
                    Restaurant restaurant = cartCheckoutFragment.restaurant;
                    // A missing restaurant gives a null restaurant id instead of an exception.
                    String restaurantId = restaurant != null ? restaurant.getRestaurantId() : null;
                    OrderType orderType = cartCheckoutFragment.orderType;
                    CartUserDetail userDetail = cartCheckoutFragment.userDetail;
                    Context requireContext = cartCheckoutFragment.requireContext();
                    // The request goes through runIfViewAttached rather than being run directly;
                    // the third and sixth constructor arguments are passed as null.
                    cartCheckoutPresenter.runIfViewAttached(new EsewaCheckoutRequest(orderType, userDetail, null, cartTotals, valueOf, null, esewaData, restaurantId, requireContext, cartCheckoutPresenter, onCheckout));
                    return;
                }
                return;
            default:
                // Scroll all checkout lists back to the top
                CartCheckoutFragmentBinding cartCheckoutFragmentBinding = cartCheckoutFragment.binding;
                // Each list is guarded on its own, so a null binding or a null view skips only
                // that scroll, and a cleared binding makes this whole branch do nothing.
                if (!(cartCheckoutFragmentBinding == null || (cartRecycler = cartCheckoutFragmentBinding.cartRecycler) == null)) {
                    cartRecycler.scrollToPosition(0);
                }
                CartCheckoutFragmentBinding cartCheckoutFragmentBinding2 = cartCheckoutFragment.binding;
                if (!(cartCheckoutFragmentBinding2 == null || (layoutSingleOrderBinding = cartCheckoutFragmentBinding2.singleOrderLayout) == null || (recyclerView = layoutSingleOrderBinding.primaryList) == null)) {
                    recyclerView.scrollToPosition(0);
                }
                CartCheckoutFragmentBinding cartCheckoutFragmentBinding3 = cartCheckoutFragment.binding;
                // The secondary list is the last scrolled; both paths simply end run.
                if (!(cartCheckoutFragmentBinding3 == null || (layoutSingleOrderBinding = cartCheckoutFragmentBinding3.singleOrderLayout) == null || (recyclerView = layoutSingleOrderBinding.secondaryList) == null)) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                return;
        }
    }
}
