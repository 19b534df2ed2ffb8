package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;

public final class ItemRecommendationMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView title;

  public ItemRecommendationMainBinding(@NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView title) {
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

}
