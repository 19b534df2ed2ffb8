package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ActivityOffersOnShakeBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ImageView imageView;

  /** The content for this binding. */
  public final LottieAnimationView animationView;

  /** The content for this binding. */
  public final TextView titleText;

  public ActivityOffersOnShakeBinding(RelativeLayout rootView, ImageView imageView,
      LottieAnimationView animationView, TextView titleText) {
    this.rootLayout = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.titleText = titleText;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
