/*
 * Smooth-scrolls one of the two lists inside the checkout fragment's single-order layout to a
 * stored position. Action code 0 targets primaryList with the fragment's first scroller type, and
 * any other code targets secondaryList with the second. If the binding, the layout, the list or a
 * LinearLayoutManager is missing, run does nothing.
 */
package app.cart.actions;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodmandu.databinding.CartCheckoutFragmentBinding;
import com.app.foodmandu.databinding.LayoutSingleOrderBinding;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment$initViews$1$onClick$2$1$smoothScroller$1;
import com.app.foodmandu.mvpArch.feature.cart.cartCheckout.CartCheckoutFragment$initViews$2$onClick$1$1$smoothScroller$1;

public final class CartScrollRunnable implements Runnable {
    /**
     * 0 selects primaryList; every other value selects secondaryList.
     */
    public final int action;
    public final CartCheckoutFragment fragment;
    /**
     * Adapter position handed to the smooth scroller as its target.
     */
    public final int position;

    public CartScrollRunnable(CartCheckoutFragment cartCheckoutFragment, int position, int action) {
        this.action = action;
        this.fragment = cartCheckoutFragment;
        this.position = position;
    }

    @Override
    public final void run() {
        LayoutSingleOrderBinding layoutSingleOrderBinding;
        RecyclerView recyclerView;
        RecyclerView.LayoutManager layoutManager;
        int i = this.action;
        CartCheckoutFragment cartCheckoutFragment = this.fragment;
        int i2 = this.position;
        switch (i) {
            case 0:
                CartCheckoutFragmentBinding cartCheckoutFragmentBinding = cartCheckoutFragment.binding;
                // Any missing link in binding, then singleOrderLayout, then primaryList leaves the
                // layout manager null, and the scroll is skipped.
                if (cartCheckoutFragmentBinding == null || (layoutSingleOrderBinding = cartCheckoutFragmentBinding.singleOrderLayout) == null || (recyclerView = layoutSingleOrderBinding.primaryList) == null) {
                    layoutManager = null;
                } else {
                    layoutManager = recyclerView.getLayoutManager();
                }
                // Smooth scrolling is only started through a LinearLayoutManager; any other
                // manager type is treated like a missing one.
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    Context requireContext = cartCheckoutFragment.requireContext();
                    // A new scroller is created for each run because a started SmoothScroller is
                    // tied to a single scroll.
                    RecyclerView.SmoothScroller primaryScroller = new CartCheckoutFragment$initViews$1$onClick$2$1$smoothScroller$1(requireContext);
                    primaryScroller.setTargetPosition(i2);
                    linearLayoutManager.startSmoothScroll(primaryScroller);
                    return;
                }
                return;
            default:
                CartCheckoutFragmentBinding cartCheckoutFragmentBinding2 = cartCheckoutFragment.binding;
                // Same guard chain as the primary case, but through secondaryList.
                if (cartCheckoutFragmentBinding2 == null || (layoutSingleOrderBinding = cartCheckoutFragmentBinding2.singleOrderLayout) == null || (recyclerView = layoutSingleOrderBinding.secondaryList) == null) {
                    layoutManager = null;
                } else {
                    layoutManager = recyclerView.getLayoutManager();
                }
                LinearLayoutManager linearLayoutManager2 = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager2 != null) {
                    Context requireContext2 = cartCheckoutFragment.requireContext();
                    RecyclerView.SmoothScroller secondaryScroller = new CartCheckoutFragment$initViews$2$onClick$1$1$smoothScroller$1(requireContext2);
                    secondaryScroller.setTargetPosition(i2);
                    linearLayoutManager2.startSmoothScroll(secondaryScroller);
                    return;
                }
                return;
        }
    }
}
