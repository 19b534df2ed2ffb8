/*
 * Inflates the suggestion layout, or wraps one already inflated, and keeps its ConstraintLayout
 * root, an inner ConstraintLayout and a RegularTextView. The single inflate method inflates the
 * view unattached, optionally adds it to parent, and passes it to bind. bind requires both
 * children and throws naming the first one missing.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreAutoSuggestBinding implements ViewBinding {

  public final ConstraintLayout root;
  public final ConstraintLayout constraintLayout;
  public final RegularTextView textView;

  public StoreAutoSuggestBinding(ConstraintLayout root, ConstraintLayout constraintLayout, RegularTextView textView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreAutoSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the layout root, not the parent, is returned;
    // addView below attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.store_auto_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAutoSuggestBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      // The inner ConstraintLayout is searched for below the root, so the root cannot satisfy this
      // lookup even though it is also a ConstraintLayout.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      RegularTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Root and inner layout are separate objects, passed first and second.
      return new StoreAutoSuggestBinding((ConstraintLayout) rootView, constraintLayout, textView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
