/*
 * Holds the toolbar layout's root RelativeLayout and five views found by id beneath it: back
 * image, title, arrow, sort layout and search image. inflate builds the view tree from the
 * category detail toolbar layout and hands it to bind. bind looks up each id in turn and builds
 * the binding only when all five exist. FragmentCategoryDetailNewBinding also calls bind directly
 * on its included toolbar view, so a missing child here surfaces through that screen too.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class CategoryDetailToolbarBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final ImageView searchImage;

  private CategoryDetailToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull ImageView arrowImage, @NonNull LinearLayout sortLayout, @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
    this.sortLayout = sortLayout;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDetailToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the root layout parameters from parent. The
    // root is attached separately, and only on request.
    View root = inflater.inflate(R.layout.category_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDetailToolbarBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so after a break out of the labeled block the exception
    // can name the exact view that was missing.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if titleText is absent,
    // arrowImage, sortLayout and searchImage are never searched, and the message names titleText.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new CategoryDetailToolbarBinding((RelativeLayout) rootView, backImage, titleText, arrowImage, sortLayout, searchImage);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message is readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
