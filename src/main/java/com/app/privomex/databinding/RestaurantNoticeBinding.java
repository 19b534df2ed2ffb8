/*
 * Wraps an inflated layout whose FrameLayout root contains a RegularTextView with id
 * noticeTextView. bind requires that child and keeps both views in public final fields.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class RestaurantNoticeBinding implements ViewBinding {

  public final FrameLayout root;
  public final RegularTextView noticeTextView;

  public RestaurantNoticeBinding(FrameLayout root, RegularTextView noticeTextView) {
    this.root = root;
    this.noticeTextView = noticeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RestaurantNoticeBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // A missing noticeTextView breaks out of the block, and the code below reports it by resource
    // name as a NullPointerException.
    missingId: {
      id = R.id.noticeTextView;
      RegularTextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (noticeTextView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded. The root cast fails with ClassCastException if the
      // view is not a FrameLayout.
      return new RestaurantNoticeBinding((FrameLayout) rootView, noticeTextView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
