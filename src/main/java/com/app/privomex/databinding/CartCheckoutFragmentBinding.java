/*
 * Holds typed references to the views of the cart_checkout_fragment layout: two included layouts,
 * four RecyclerViews, three TextViews, an EditText and a Button. Callers either inflate the layout
 * through inflate, which always ends by calling bind, or pass an existing view tree straight to
 * bind. bind looks up each child ID in a fixed order and wraps the two included layouts in their
 * own binding classes. It constructs the object only when every lookup succeeded, and otherwise
 * throws naming the first ID it could not find.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class CartCheckoutFragmentBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * Binding for the included toolbar, created from the child view with ID toolbar rather than held
   * as a raw View.
   */
  public final ToolbarOrderDetailBinding toolbar;

  public final RecyclerView addressRecycler;

  public final RecyclerView cartRecycler;

  public final LayoutSingleOrderBinding singleOrderLayout;

  public final RecyclerView totalsRecycler;

  public final RecyclerView paymentRecycler;

  public final TextView deliveryTimeText;

  public final EditText remarksInput;

  public final TextView totalText;

  public final Button checkoutButton;

  @NonNull
  public final TextView voucherButton;

  /**
   * Only stores the arguments and performs no lookups or checks, so views that do not belong to
   * rootView are not detected here.
   */
  public CartCheckoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ToolbarOrderDetailBinding toolbar, @NonNull RecyclerView addressRecycler, @NonNull RecyclerView cartRecycler, @NonNull LayoutSingleOrderBinding singleOrderLayout, @NonNull RecyclerView totalsRecycler, @NonNull RecyclerView paymentRecycler, @NonNull TextView deliveryTimeText, @NonNull EditText remarksInput, @NonNull TextView totalText, @NonNull Button checkoutButton, @NonNull TextView voucherButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addressRecycler = addressRecycler;
    this.cartRecycler = cartRecycler;
    this.singleOrderLayout = singleOrderLayout;
    this.totalsRecycler = totalsRecycler;
    this.paymentRecycler = paymentRecycler;
    this.deliveryTimeText = deliveryTimeText;
    this.remarksInput = remarksInput;
    this.totalText = totalText;
    this.checkoutButton = checkoutButton;
    this.voucherButton = voucherButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartCheckoutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards, so the value passed to
    // bind is always the inflated layout itself. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.cart_checkout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartCheckoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labeled block on the first null, leaving id set to the ID
    // that failed, and the code after the block reports it. For example, if addressRecycler is
    // absent, the toolbar lookup passes, id becomes R.id.addressRecycler, and the exception names
    // that resource.
    missingId: {
      id = R.id.toolbar;
      View toolbar_view = ViewBindings.findChildViewById(rootView, id);
      if (toolbar_view == null) {
        break missingId;
      }
      ToolbarOrderDetailBinding toolbar = ToolbarOrderDetailBinding.bind(toolbar_view);

      id = R.id.addressRecycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.cartRecycler;
      RecyclerView cartRecycler = ViewBindings.findChildViewById(rootView, id);
      if (cartRecycler == null) {
        break missingId;
      }

      id = R.id.singleOrderLayout;
      View singleOrderLayout_view = ViewBindings.findChildViewById(rootView, id);
      if (singleOrderLayout_view == null) {
        break missingId;
      }
      LayoutSingleOrderBinding singleOrderLayout = LayoutSingleOrderBinding.bind(singleOrderLayout_view);

      id = R.id.totalsRecycler;
      RecyclerView totalsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (totalsRecycler == null) {
        break missingId;
      }

      id = R.id.paymentRecycler;
      RecyclerView paymentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycler == null) {
        break missingId;
      }

      id = R.id.deliveryTimeText;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.remarksInput;
      EditText remarksInput = ViewBindings.findChildViewById(rootView, id);
      if (remarksInput == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.checkoutButton;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.voucherButton;
      TextView voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      return new CartCheckoutFragmentBinding((LinearLayout) rootView, toolbar, addressRecycler, cartRecycler, singleOrderLayout, totalsRecycler, paymentRecycler, deliveryTimeText, remarksInput, totalText, checkoutButton, voucherButton);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
