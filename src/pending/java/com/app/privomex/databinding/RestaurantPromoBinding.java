package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  public static RestaurantPromoBinding bind(View view) {
    int id = 2131428265;
    if ((ImageView) ViewBindings.findChildViewById(view, 2131428265) != null) {
      RelativeLayout layout = (RelativeLayout) view;
      id = 2131429651;
      RegularTextView regularText = (RegularTextView) ViewBindings.findChildViewById(view, 2131429651);
      if (regularText != null) {
        id = 2131429652;
        MediumTextView mediumText = (MediumTextView) ViewBindings.findChildViewById(view, 2131429652);
        if (mediumText != null) {
          return new RestaurantPromoBinding(layout, regularText, mediumText);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
