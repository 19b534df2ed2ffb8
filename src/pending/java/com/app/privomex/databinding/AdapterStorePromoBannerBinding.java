package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterStorePromoBannerBinding implements ViewBinding {

  public final ImageView promoImage;

  public final LinearLayout rootView;

  public AdapterStorePromoBannerBinding(LinearLayout linearLayout, ImageView imageView) {
    this.rootView = linearLayout;
    this.promoImage = imageView;
  }

  public static AdapterStorePromoBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View view = layoutInflater.inflate(2131624019, viewGroup, false);
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428234);
    if (imageView != null) {
      return new AdapterStorePromoBannerBinding((LinearLayout) view, imageView);
    }
    String resourceName = view.getResources().getResourceName(2131428234);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
