package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.SliderLayout;

public final class SlideShowRestaurantFragmentListBinding implements ViewBinding {

  public final SliderLayout sliderLayout;
  public final LinearLayout linearLayout;

  public SlideShowRestaurantFragmentListBinding(SliderLayout sliderLayout, LinearLayout linearLayout) {
    this.sliderLayout = sliderLayout;
    this.linearLayout = linearLayout;
  }
}
