package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  public final ToolbarBasicNewBinding toolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBasicNewBinding toolbar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

}
