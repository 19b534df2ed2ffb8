package com.app.foodmandu.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.italic.ItalicTextView;

public final class RestaurantDetailCenteredDescriptionBinding implements ViewBinding {

  public final RelativeLayout root;
  public final ItalicTextView descriptionTextView;

  public RestaurantDetailCenteredDescriptionBinding(RelativeLayout root, ItalicTextView descriptionTextView) {
    this.root = root;
    this.descriptionTextView = descriptionTextView;
  }
}
