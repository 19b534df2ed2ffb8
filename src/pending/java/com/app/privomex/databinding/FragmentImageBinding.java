package com.app.foodmandu.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentImageBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  public FragmentImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.image = image;
  }

}
