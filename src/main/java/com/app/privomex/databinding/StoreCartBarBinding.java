/*
 * Inflates the cart bar layout, or wraps one already inflated, and exposes its RelativeLayout
 * root, an inner RelativeLayout container and two TextViews, tvCartItemCount and tvCartAmount. The
 * one-argument inflate defers to the three-argument one with no parent. That method inflates the
 * view unattached, attaches it by hand if asked, and calls bind, which requires all three
 * children.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class StoreCartBarBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartBarContainer;

  @NonNull
  public final TextView tvCartItemCount;

  @NonNull
  public final TextView tvCartAmount;

  /**
   * The constructor is private, so the public entry points are inflate and bind.
   */
  private StoreCartBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cartBarContainer, @NonNull TextView tvCartItemCount, @NonNull TextView tvCartAmount) {
    this.rootView = rootView;
    this.cartBarContainer = cartBarContainer;
    this.tvCartItemCount = tvCartItemCount;
    this.tvCartAmount = tvCartAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCartBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the view is added to parent as its last child; the returned
    // binding is the same either way.
    View root = inflater.inflate(R.layout.store_cart_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreCartBarBinding bind(@NonNull View rootView) {
    int id;
    // Checks cartBarContainer, then tvCartItemCount, then tvCartAmount. For example, with the
    // container and count present but tvCartAmount absent, id is R.id.tvCartAmount when the block
    // breaks, and the message names it.
    missingId: {
      id = R.id.cartBarContainer;
      RelativeLayout cartBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartBarContainer == null) {
        break missingId;
      }

      id = R.id.tvCartItemCount;
      TextView tvCartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItemCount == null) {
        break missingId;
      }

      id = R.id.tvCartAmount;
      TextView tvCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartAmount == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a RelativeLayout, even after
      // all three lookups succeed.
      return new StoreCartBarBinding((RelativeLayout) rootView, cartBarContainer, tvCartItemCount, tvCartAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
