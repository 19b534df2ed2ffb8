package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class StoreCartBarBinding implements ViewBinding {

  public final RelativeLayout root;
  public final RelativeLayout relativeLayout;
  public final RegularTextView firstTextView;
  public final RegularTextView secondTextView;

  public StoreCartBarBinding(RelativeLayout root, RelativeLayout relativeLayout, RegularTextView firstTextView,
      RegularTextView secondTextView) {
    this.root = root;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoreCartBarBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    missingId: {
      id = R.id.firstTextView;
      RegularTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      RegularTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      return new StoreCartBarBinding((RelativeLayout) rootView, (RelativeLayout) rootView, firstTextView, secondTextView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
