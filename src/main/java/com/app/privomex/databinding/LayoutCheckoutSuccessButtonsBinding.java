/*
 * Binds three required LinearLayout children, buttonOne to buttonThree, under a LinearLayout root.
 * bind looks them up in that order, builds the object from the three children, and then writes the
 * root into the private field before returning. The first missing id ends in a
 * NullPointerException naming it.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutCheckoutSuccessButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout buttonOne;

  @NonNull
  public final LinearLayout buttonTwo;

  @NonNull
  public final LinearLayout buttonThree;

  /**
   * Only bind writes the private rootView field, so an instance made by calling this constructor
   * directly returns null from getRoot.
   */
  public LayoutCheckoutSuccessButtonsBinding(@NonNull LinearLayout buttonOne,
      @NonNull LinearLayout buttonTwo, @NonNull LinearLayout buttonThree) {
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
  }

  /** The root view; the constructor above does not take it, bind() sets it. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSuccessButtonsBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.buttonOne;
      LinearLayout buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      LinearLayout buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      LinearLayout buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      LayoutCheckoutSuccessButtonsBinding binding = new LayoutCheckoutSuccessButtonsBinding(buttonOne, buttonTwo, buttonThree);
      // This assignment must come after construction and before the return; without it the caller
      // would receive a binding with no root.
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingName = rootView.getResources().getResourceName(id);
    // concat builds the same message as string concatenation would; getResourceName gives the
    // package:type/name form of id, such as one ending in id/buttonTwo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
