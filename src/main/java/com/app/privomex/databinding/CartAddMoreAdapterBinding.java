/*
 * Binds a RelativeLayout root without looking up any children. rootView is public here, and
 * addMoreLayout refers to the same RelativeLayout, so either field reaches the root.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class CartAddMoreAdapterBinding implements ViewBinding {

  public final RelativeLayout rootView;

  public final RelativeLayout addMoreLayout;

  public CartAddMoreAdapterBinding(RelativeLayout relativeLayout) {
    this.rootView = relativeLayout;
    this.addMoreLayout = relativeLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CartAddMoreAdapterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RelativeLayout fails the cast with ClassCastException.
    return new CartAddMoreAdapterBinding((RelativeLayout) rootView);
  }
}
