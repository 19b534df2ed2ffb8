/*
 * Binds the delivery schedule dialog layout: a LinearLayout root holding an icon, a title, a
 * description and a button. inflate builds the tree and passes it to bind, which finds the four
 * children in order and fails on the first one missing. The constructor is public, so a caller can
 * also build a binding straight from views, and then none of the id checks run.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class DialogDeliveryScheduleBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView descriptionView;

  public final Button button;

  /**
   * Assigns the fields as given. The NonNull annotations are hints to tools and are not checked at
   * run time.
   */
  public DialogDeliveryScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView descriptionView, @NonNull Button button) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeliveryScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout parameters even when attachToParent is false; attaching happens below
    // only if requested.
    View root = inflater.inflate(R.layout.dialog_delivery_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeliveryScheduleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The button is the last required view, so reaching the return means all four lookups found
      // a view.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new DialogDeliveryScheduleBinding((LinearLayout) rootView, iconView, titleView, descriptionView, button);
    }
    // Resolves the failed id to its resource name for the exception text. The name is looked up
    // from rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
