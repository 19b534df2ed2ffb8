package com.app.foodmandu.databinding;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class AppBarBinding implements ViewBinding {

  public final CustomFontTextView titleText;

  public final Toolbar toolbar;

  public AppBarBinding(Toolbar toolbar, CustomFontTextView customFontTextView) {
    this.toolbar = toolbar;
    this.titleText = customFontTextView;
  }
}
