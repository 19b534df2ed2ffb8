package com.app.foodmandu.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class FragmentFavoritesBinding implements ViewBinding {

  public final CustomFontTextView emptyText;

  public final RecyclerView favoritesList;

  public final ToolbarBasicNewBinding toolbar;

  public FragmentFavoritesBinding(LinearLayout linearLayout, ToolbarBasicNewBinding toolbarBasicNewBinding, RecyclerView recyclerView, CustomFontTextView customFontTextView) {
    this.toolbar = toolbarBasicNewBinding;
    this.favoritesList = recyclerView;
    this.emptyText = customFontTextView;
  }
}
