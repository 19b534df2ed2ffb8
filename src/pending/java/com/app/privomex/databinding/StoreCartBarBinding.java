package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreCartBarBinding implements ViewBinding {

  public final RelativeLayout root;
  public final RelativeLayout relativeLayout;
  public final RegularTextView firstTextView;
  public final RegularTextView secondTextView;

  public StoreCartBarBinding(RelativeLayout root, RelativeLayout relativeLayout, RegularTextView firstTextView,
      RegularTextView secondTextView) {
    this.root = root;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public static StoreCartBarBinding bind(View view) {
    int id = 2131427582;
    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131427582) != null) {
      id = 2131427583;
      if ((MediumTextView) ViewBindings.findChildViewById(view, 2131427583) != null) {
        RelativeLayout layout = (RelativeLayout) view;
        id = 2131429541;
        RegularTextView firstText = (RegularTextView) ViewBindings.findChildViewById(view, 2131429541);
        if (firstText != null) {
          id = 2131429703;
          RegularTextView secondText = (RegularTextView) ViewBindings.findChildViewById(view, 2131429703);
          if (secondText != null) {
            id = 2131429790;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131429790) != null) {
              // The root view also serves as the bar layout itself
              return new StoreCartBarBinding(layout, layout, firstText, secondText);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
