/*
 * Binds a LinearLayout root with a RegularTextView and two BoldTextViews, all required. bind
 * resolves regularText, boldTextOne and boldTextTwo in that order, constructs the binding from the
 * children alone, and then sets the root field. Any missing id aborts with a NullPointerException
 * naming it.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class LayoutCheckoutSuccessDetailBinding implements ViewBinding {
  @NonNull
  public final RegularTextView regularText;

  @NonNull
  public final BoldTextView boldTextOne;

  @NonNull
  public final BoldTextView boldTextTwo;

  /**
   * rootView is not a parameter here and is written only inside bind, so an instance built
   * directly keeps a null root.
   */
  public LayoutCheckoutSuccessDetailBinding(@NonNull RegularTextView regularText,
      @NonNull BoldTextView boldTextOne, @NonNull BoldTextView boldTextTwo) {
    this.regularText = regularText;
    this.boldTextOne = boldTextOne;
    this.boldTextTwo = boldTextTwo;
  }

  /** The root view; the constructor above does not take it, bind() sets it. */
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSuccessDetailBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.regularText;
      RegularTextView regularText = ViewBindings.findChildViewById(rootView, id);
      if (regularText == null) {
        break missingId;
      }

      id = R.id.boldTextOne;
      // boldTextOne and boldTextTwo share a type, so if their ids were swapped in the layout the
      // binding would still build, but each field would point at the other view.
      BoldTextView boldTextOne = ViewBindings.findChildViewById(rootView, id);
      if (boldTextOne == null) {
        break missingId;
      }

      id = R.id.boldTextTwo;
      BoldTextView boldTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (boldTextTwo == null) {
        break missingId;
      }

      LayoutCheckoutSuccessDetailBinding binding = new LayoutCheckoutSuccessDetailBinding(regularText, boldTextOne, boldTextTwo);
      // The cast comes after the children are found, so a root that is not a LinearLayout fails
      // here with ClassCastException, once the binding object exists but before it is returned.
      binding.rootView = (LinearLayout) rootView;
      return binding;
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
