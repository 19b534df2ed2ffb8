/*
 * Wraps a ConstraintLayout root and its ImageView child with id image in one object, so callers
 * reach the image without their own lookups; bind builds the object from a view that is already
 * inflated.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  /** The root view of this binding. */
  private final ConstraintLayout rootView;

  public FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null lookup jumps out of the labelled block past the return, so control reaches the throw
   * with id still set to R.id.image. A root that is not a ConstraintLayout fails at the cast with
   * ClassCastException.
   */
  public static FragmentImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentImageBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
