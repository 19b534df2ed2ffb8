/*
 * Keeps the RelativeLayout root of an inflated progress layout in a public field and returns it
 * from getRoot.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressDialogLayoutBinding implements ViewBinding {

  public final RelativeLayout root;

  public ProgressDialogLayoutBinding(RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgressDialogLayoutBinding bind(@NonNull View rootView) {
    // RestaurantStoreFavouriteFragmentBinding.bind calls this on its progress child, so that child
    // must be a RelativeLayout or this cast fails.
    return new ProgressDialogLayoutBinding((RelativeLayout) rootView);
  }
}
