package com.app.foodmandu.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDeliveryHoursBottomSheetBinding implements ViewBinding {

  public final ImageView closeIcon;

  public final RecyclerView hoursList;

  public FragmentDeliveryHoursBottomSheetBinding(LinearLayout linearLayout, ImageView imageView, RecyclerView recyclerView) {
    this.closeIcon = imageView;
    this.hoursList = recyclerView;
  }
}
