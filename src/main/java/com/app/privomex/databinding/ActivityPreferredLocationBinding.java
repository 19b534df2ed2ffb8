/*
 * Binds the activity_preferred_location layout, a LinearLayout root holding a RecyclerView and a
 * confirm view, which are found by id and kept as fields. inflate creates the root and hands it to
 * bind, which fails with a NullPointerException naming the first id it cannot find.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ActivityPreferredLocationBinding implements ViewBinding {

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so callers get no button-specific methods without a cast.
   */
  public final View confirmButton;

  public ActivityPreferredLocationBinding(LinearLayout rootView, RecyclerView recyclerView,
      View confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPreferredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreferredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preferred_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recyclerView is looked up before confirmButton, so if both are missing the error names
   * recyclerView; if both are found but the root is not a LinearLayout, the cast fails with
   * ClassCastException instead.
   */
  public static ActivityPreferredLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ActivityPreferredLocationBinding((LinearLayout) rootView, recyclerView,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
