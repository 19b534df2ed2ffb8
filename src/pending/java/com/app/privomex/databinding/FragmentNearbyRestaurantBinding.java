package com.app.foodmandu.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentNearbyRestaurantBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  public FragmentNearbyRestaurantBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.image = image;
  }

}
