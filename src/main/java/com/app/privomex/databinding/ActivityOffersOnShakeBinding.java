/*
 * Binds a RelativeLayout root that must contain an ImageView with id imageView, a
 * LottieAnimationView with id animationView and a TextView with id titleText. inflate creates the
 * layout with no parent and calls bind, which checks the three ids in that order and builds the
 * binding only if all are found.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.foodmandu.R;

public final class ActivityOffersOnShakeBinding implements ViewBinding {

  /** The root view of this binding. */
  public final RelativeLayout rootLayout;

  /** The content for this binding. */
  public final ImageView imageView;

  /** The content for this binding. */
  public final LottieAnimationView animationView;

  /** The content for this binding. */
  public final TextView titleText;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public ActivityOffersOnShakeBinding(RelativeLayout rootView, ImageView imageView,
      LottieAnimationView animationView, TextView titleText) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.imageView = imageView;
    this.animationView = animationView;
    this.titleText = titleText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityOffersOnShakeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_offers_on_shake, null, false);
    return bind(root);
  }

  /**
   * Each failed lookup breaks to the shared error path; for example, if animationView and
   * titleText are both missing, id still holds the animationView id when the block exits, so the
   * message names only that one.
   */
  public static ActivityOffersOnShakeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityOffersOnShakeBinding((RelativeLayout) rootView, imageView, animationView,
          titleText);
    }
    // getResourceName gives a name of the form package:type/entry, which the message shows in
    // place of the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
