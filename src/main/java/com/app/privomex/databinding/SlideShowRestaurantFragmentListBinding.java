/*
 * Binds an inflated layout whose LinearLayout root holds a SliderLayout and a LinearLayout, both
 * required. bind looks up sliderLayout and then linearLayout and throws naming the first missing
 * id. Otherwise it constructs the binding and sets its root afterwards.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.SliderLayout;

public final class SlideShowRestaurantFragmentListBinding implements ViewBinding {

  public final SliderLayout sliderLayout;
  public final LinearLayout linearLayout;

  public SlideShowRestaurantFragmentListBinding(SliderLayout sliderLayout, LinearLayout linearLayout) {
    this.sliderLayout = sliderLayout;
    this.linearLayout = linearLayout;
  }

  /** The root view; the constructor above does not take it, bind() sets it. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideShowRestaurantFragmentListBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.sliderLayout;
      // If sliderLayout is missing, linearLayout is never searched and the error names
      // sliderLayout.
      SliderLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      SlideShowRestaurantFragmentListBinding binding = new SlideShowRestaurantFragmentListBinding(sliderLayout, linearLayout);
      // Set through the private field from inside the class; without this line getRoot would
      // return the field's default of null. The cast throws ClassCastException for a root that is
      // not a LinearLayout.
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
