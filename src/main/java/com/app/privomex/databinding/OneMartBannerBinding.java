/*
 * Inflates the banner layout, or wraps one already inflated, and keeps its ConstraintLayout root
 * with its LinearLayout and ViewPager2 children in final fields. Both inflate overloads end in
 * bind. bind checks the children in order and throws if one is missing, so any binding it returns
 * holds all three views.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.app.foodmandu.R;

public final class OneMartBannerBinding implements ViewBinding {

  public final ConstraintLayout root;
  public final LinearLayout linearLayout;
  public final ViewPager2 viewPager;

  public OneMartBannerBinding(ConstraintLayout root, LinearLayout linearLayout, ViewPager2 viewPager) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Never attaches the view; a non-null parent only supplies the root's layout parameters.
   */
  @NonNull
  public static OneMartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OneMartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflated root the return value; when asked,
    // addView below attaches it by hand.
    View root = inflater.inflate(R.layout.one_mart_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneMartBannerBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // Each lookup sets id before searching, so on a break id names the first view not found. For
    // example, if linearLayout is found but viewPager is not, id stays R.id.viewPager and the
    // message names viewPager.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new OneMartBannerBinding((ConstraintLayout) rootView, linearLayout, viewPager);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
