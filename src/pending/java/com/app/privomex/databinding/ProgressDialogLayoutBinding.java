package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressDialogLayoutBinding implements ViewBinding {

  public final RelativeLayout root;

  public ProgressDialogLayoutBinding(RelativeLayout root) {
    this.root = root;
  }

  public static ProgressDialogLayoutBinding bind(View view) {
    // The animation view must be present even though it is not kept
    if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131428957) == null) {
      String resourceName = view.getResources().getResourceName(2131428957);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    RelativeLayout layout = (RelativeLayout) view;
    return new ProgressDialogLayoutBinding(layout);
  }
}
