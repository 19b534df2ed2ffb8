/*
 * Binds a tab item: a public ConstraintLayout root with a ShapeableImageView image and a
 * RegularTextView text. bind looks up image, then text, and returns the binding with the cast
 * root, or throws a NullPointerException naming the first missing id.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCustomStoreDetailTabBinding implements ViewBinding {
  /**
   * rootView is public, so callers can read it directly or through getRoot and get the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final RegularTextView text;

  public LayoutCustomStoreDetailTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView image, @NonNull RegularTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomStoreDetailTabBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.image;
      // ShapeableImageView is the Material Components image view. A view of another class at
      // R.id.image throws ClassCastException here instead of reaching the missing-id message.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      RegularTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutCustomStoreDetailTabBinding((ConstraintLayout) rootView, image, text);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
