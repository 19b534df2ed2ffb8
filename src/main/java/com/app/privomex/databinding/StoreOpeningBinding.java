/*
 * Binds a LinearLayout root to three TextViews found beneath it: tvOpeningHours, tvDeliveryCharge
 * and tvClosedNotice. The constructor is private, so instances come only from the static methods.
 * inflate builds the store_opening layout and passes its root to bind, which looks up the children
 * in that order and throws naming the first one it cannot find.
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

public final class StoreOpeningBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvOpeningHours;

  @NonNull
  public final TextView tvDeliveryCharge;

  @NonNull
  public final TextView tvClosedNotice;

  private StoreOpeningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOpeningHours, @NonNull TextView tvDeliveryCharge, @NonNull TextView tvClosedNotice) {
    this.rootView = rootView;
    this.tvOpeningHours = tvOpeningHours;
    this.tvDeliveryCharge = tvDeliveryCharge;
    this.tvClosedNotice = tvClosedNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreOpeningBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the code after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.tvOpeningHours;
      TextView tvOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningHours == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCharge;
      TextView tvDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.tvClosedNotice;
      TextView tvClosedNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedNotice == null) {
        break missingId;
      }

      return new StoreOpeningBinding((LinearLayout) rootView, tvOpeningHours, tvDeliveryCharge, tvClosedNotice);
    }
    // This local and the block label share the name missingId without clashing, because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
