package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class RestaurantNoticeBinding implements ViewBinding {

  public final FrameLayout root;
  public final RegularTextView noticeTextView;

  public RestaurantNoticeBinding(FrameLayout root, RegularTextView noticeTextView) {
    this.root = root;
    this.noticeTextView = noticeTextView;
  }

  public static RestaurantNoticeBinding bind(View view) {
    FrameLayout layout = (FrameLayout) view;
    RegularTextView textView = (RegularTextView) ViewBindings.findChildViewById(view, 2131429616);
    if (textView == null) {
      String resourceName = view.getResources().getResourceName(2131429616);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new RestaurantNoticeBinding(layout, textView);
  }
}
