/*
 * Binds the store_detail_opening layout: a LinearLayout root containing a container layout and
 * three text views for delivery charge, opening hours and a warning. inflate builds the tree, and
 * bind finds the four children by id in that order. It either returns a populated instance or
 * throws a NullPointerException naming the first missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class StoreDetailOpeningBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView deliveryChargeText;

  @NonNull
  public final TextView openingHoursText;

  @NonNull
  public final TextView warningText;

  private StoreDetailOpeningBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView deliveryChargeText, @NonNull TextView openingHoursText, @NonNull TextView warningText) {
    this.rootView = rootView;
    this.container = container;
    this.deliveryChargeText = deliveryChargeText;
    this.openingHoursText = openingHoursText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root is neither attached nor given
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_detail_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailOpeningBinding bind(@NonNull View rootView) {
    // Starts unassigned and is set just before each lookup, which is why the failure path after
    // the block can always read it.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deliveryChargeText;
      TextView deliveryChargeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryChargeText == null) {
        break missingId;
      }

      id = R.id.openingHoursText;
      TextView openingHoursText = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursText == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for the
      // cast.
      return new StoreDetailOpeningBinding((LinearLayout) rootView, container, deliveryChargeText, openingHoursText, warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
