/*
 * Binds a delivery-hours bottom sheet with a LinearLayout root holding a close icon and a
 * RecyclerView of hours. There is no inflate, so the caller supplies an inflated root to bind,
 * which returns a binding only when both children exist.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentDeliveryHoursBottomSheetBinding implements ViewBinding {

  public final ImageView closeIcon;

  public final RecyclerView hoursList;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public FragmentDeliveryHoursBottomSheetBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView) {
    this.rootView = linearLayout;
    this.closeIcon = imageView;
    this.hoursList = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDeliveryHoursBottomSheetBinding bind(View rootView) {
    int id;
    // closeIcon is checked first, so if both children are absent the error names closeIcon and
    // hoursList is never searched.
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.hoursList;
      RecyclerView hoursList = ViewBindings.findChildViewById(rootView, id);
      if (hoursList == null) {
        break missingId;
      }

      return new FragmentDeliveryHoursBottomSheetBinding((LinearLayout) rootView, closeIcon,
          hoursList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
