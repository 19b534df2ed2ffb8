/*
 * Binds an inflated layout with a LinearLayout root and four required children: two ImageViews, a
 * RelativeLayout and an ItalicTextView. bind looks them up in a fixed order and throws at the
 * first one missing. Only after all four are found does it build the binding and store the root
 * into it, and getRoot returns whatever that field holds.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.italic.ItalicTextView;

public final class RestaurantDetailDescriptionBinding implements ViewBinding {

  public final ImageView firstImageView;
  public final ImageView secondImageView;
  public final RelativeLayout relativeLayout;
  public final ItalicTextView descriptionTextView;

  public RestaurantDetailDescriptionBinding(ImageView firstImageView, ImageView secondImageView,
      RelativeLayout relativeLayout, ItalicTextView descriptionTextView) {
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.descriptionTextView = descriptionTextView;
  }

  /** The root view; the constructor above does not take it, bind() sets it. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailDescriptionBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // Lookup order is firstImageView, secondImageView, relativeLayout, descriptionTextView. For
    // example, if the two images exist but relativeLayout does not, the block breaks with id at
    // R.id.relativeLayout, the search stops before descriptionTextView, and the message names
    // relativeLayout.
    missingId: {
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      ItalicTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      RestaurantDetailDescriptionBinding binding = new RestaurantDetailDescriptionBinding(firstImageView, secondImageView, relativeLayout, descriptionTextView);
      // The root is assigned after construction through the private field. The cast throws
      // ClassCastException if the view is not a LinearLayout.
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
