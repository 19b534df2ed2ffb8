package com.app.foodmandu.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class AdapterStoreBannerBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout bannerLayout;

  public final MediumTextView subtitleText;

  public final RegularTextView titleText;

  public AdapterStoreBannerBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RegularTextView titleText, MediumTextView mediumTextView) {
    this.rootLayout = constraintLayout;
    this.bannerLayout = constraintLayout2;
    this.titleText = titleText;
    this.subtitleText = mediumTextView;
  }
}
