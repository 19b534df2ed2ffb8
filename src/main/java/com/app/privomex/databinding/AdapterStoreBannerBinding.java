/*
 * Binds an inflated ConstraintLayout root to its three required children, looked up by id, and
 * exposes them as public fields. bind either returns a fully populated binding or throws, so
 * callers never receive a partly bound one.
 */
package com.app.foodmandu.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class AdapterStoreBannerBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout bannerLayout;

  public final MediumTextView subtitleText;

  public final RegularTextView titleText;

  /** The root view of this binding. */
  private final ConstraintLayout rootView;

  /**
   * rootLayout and rootView receive the same object, so both fields refer to the root.
   */
  public AdapterStoreBannerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RegularTextView titleText, MediumTextView mediumTextView) {
    this.rootView = constraintLayout;
    this.rootLayout = constraintLayout;
    this.bannerLayout = constraintLayout2;
    this.titleText = titleText;
    this.subtitleText = mediumTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterStoreBannerBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just
    // searched, so the exception names the first missing view in lookup order. For example, if
    // bannerLayout is found but titleText is not, the message ends with the resource name for
    // titleText.
    missingId: {
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      RegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MediumTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new AdapterStoreBannerBinding((ConstraintLayout) rootView, bannerLayout, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
