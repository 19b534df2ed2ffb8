/*
 * Binds a layout whose root is itself a Button, so the same Button serves as both the root and
 * addVoucherButton; no child lookups are made.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class AddVoucherBtnLayoutBinding implements ViewBinding {

  public final Button addVoucherButton;

  /** The root view of this binding. */
  private final Button rootView;

  public AddVoucherBtnLayoutBinding(Button button) {
    this.rootView = button;
    this.addVoucherButton = button;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static AddVoucherBtnLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a Button.
    return new AddVoucherBtnLayoutBinding((Button) rootView);
  }
}
