package com.app.foodmandu.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.italic.ItalicTextView;

public final class RestaurantDetailDescriptionBinding implements ViewBinding {

  public final ImageView firstImageView;
  public final ImageView secondImageView;
  public final RelativeLayout relativeLayout;
  public final ItalicTextView descriptionTextView;

  public RestaurantDetailDescriptionBinding(ImageView firstImageView, ImageView secondImageView,
      RelativeLayout relativeLayout, ItalicTextView descriptionTextView) {
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.descriptionTextView = descriptionTextView;
  }
}
