package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class AdapterDeliveryHourBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  /** The content for this binding. */
  public final RegularTextView hourLabel;

  /** The content for this binding. */
  public final RegularTextView timeLabel;

  public AdapterDeliveryHourBinding(LinearLayout rootView, RegularTextView hourLabel,
      RegularTextView timeLabel) {
    this.rootLayout = rootView;
    this.hourLabel = hourLabel;
    this.timeLabel = timeLabel;
  }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
