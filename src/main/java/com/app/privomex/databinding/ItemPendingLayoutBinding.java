/*
 * Gives typed access to the views of the item_pending_layout layout: a ConstraintLayout, an
 * ImageView and three TextViews under a LinearLayout root. inflate builds the layout and passes
 * its root to bind, which looks up the five views by id in a fixed order. bind either returns a
 * binding holding all of them or throws, naming the first one not found. The constructor is
 * private, so every instance passes through bind's checks.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ItemPendingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout cclActiveOrder;

  @NonNull
  public final ImageView iconRestaurant;

  @NonNull
  public final TextView orderTotal;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderId;

  private ItemPendingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout cclActiveOrder, @NonNull ImageView iconRestaurant, @NonNull TextView orderTotal, @NonNull TextView orderStatus, @NonNull TextView orderId) {
    this.rootView = rootView;
    this.cclActiveOrder = cclActiveOrder;
    this.iconRestaurant = iconRestaurant;
    this.orderTotal = orderTotal;
    this.orderStatus = orderStatus;
    this.orderId = orderId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step so that bind always gets the inflated root; inflating with
    // attachment would return parent instead.
    View root = inflater.inflate(R.layout.item_pending_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingLayoutBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // Any failed lookup breaks out to the error path below; the return is reached only when all
    // five views were found.
    missingId: {
      id = R.id.cclActiveOrder;
      ConstraintLayout cclActiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (cclActiveOrder == null) {
        break missingId;
      }

      id = R.id.iconRestaurant;
      // The view with this id must be an ImageView or a subclass; another type throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      ImageView iconRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (iconRestaurant == null) {
        break missingId;
      }

      id = R.id.orderTotal;
      TextView orderTotal = ViewBindings.findChildViewById(rootView, id);
      if (orderTotal == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemPendingLayoutBinding((LinearLayout) rootView, cclActiveOrder, iconRestaurant, orderTotal, orderStatus, orderId);
    }
    // Example: if only orderStatus is absent, the three earlier lookups succeed, id is left at
    // R.id.orderStatus, and orderId is never searched.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
