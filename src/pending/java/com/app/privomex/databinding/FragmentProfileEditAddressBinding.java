package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProfileEditAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBasicNewBinding toolbar;

  public FragmentProfileEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBasicNewBinding toolbar) {
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
