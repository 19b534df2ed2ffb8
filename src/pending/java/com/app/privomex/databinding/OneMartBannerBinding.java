package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

public final class OneMartBannerBinding implements ViewBinding {

  public final ConstraintLayout root;
  public final LinearLayout linearLayout;
  public final ViewPager2 viewPager;

  public OneMartBannerBinding(ConstraintLayout root, LinearLayout linearLayout, ViewPager2 viewPager) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
  }

  public static OneMartBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View view = inflater.inflate(2131624407, parent, false);
    int id = 2131427790;
    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, 2131427790);
    if (layout != null) {
      id = 2131429787;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, 2131429787);
      if (pager != null) {
        return new OneMartBannerBinding((ConstraintLayout) view, layout, pager);
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
