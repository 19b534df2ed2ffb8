/*
 * Binds the item_slider2 layout, holding its image and text view under a LinearLayout root. bind
 * checks sliderImage first, then textView, and throws naming the first one missing; inflate builds
 * the layout and delegates to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ItemSlider2Binding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sliderImage;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemSlider2Binding(@NonNull LinearLayout rootView, @NonNull ImageView sliderImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlider2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlider2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflated root as the return value; adding to parent happens
    // below.
    View root = inflater.inflate(R.layout.item_slider2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlider2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sliderImage;
      ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
      if (sliderImage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type fails with ClassCastException.
      return new ItemSlider2Binding((LinearLayout) rootView, sliderImage, textView);
    }
    // If both views are absent only sliderImage is reported, since the block is left at the first
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
