package com.app.foodmandu.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  public FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
    this.composeView = composeView;
  }

}
