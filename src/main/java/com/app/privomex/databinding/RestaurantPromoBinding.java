/*
 * Binds an inflated layout with a RelativeLayout root and two required text children, a
 * RegularTextView and a MediumTextView, found by id in bind. The binding is built only when both
 * are present; otherwise bind throws and names the missing id.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class RestaurantPromoBinding implements ViewBinding {

  public final RelativeLayout root;
  public final RegularTextView regularTextView;
  public final MediumTextView mediumTextView;

  public RestaurantPromoBinding(RelativeLayout root, RegularTextView regularTextView, MediumTextView mediumTextView) {
    this.root = root;
    this.regularTextView = regularTextView;
    this.mediumTextView = mediumTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RestaurantPromoBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // regularTextView is checked before mediumTextView. If both are missing, the block breaks at
    // the first check, so the message names regularTextView and the second view is never searched.
    missingId: {
      id = R.id.regularTextView;
      RegularTextView regularTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularTextView == null) {
        break missingId;
      }

      id = R.id.mediumTextView;
      MediumTextView mediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: root, then the regular text view, then the
      // medium one. The root cast throws ClassCastException if the view is not a RelativeLayout.
      return new RestaurantPromoBinding((RelativeLayout) rootView, regularTextView, mediumTextView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
