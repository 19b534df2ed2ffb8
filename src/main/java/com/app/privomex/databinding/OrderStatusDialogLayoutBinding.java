/*
 * Wraps an inflated layout with a RelativeLayout root and one required Button child. bind finds
 * the button and throws if it is absent, so any binding it builds holds both views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class OrderStatusDialogLayoutBinding implements ViewBinding {

  public final Button button;

  private final RelativeLayout rootView;

  public OrderStatusDialogLayoutBinding(RelativeLayout layout, Button button) {
    this.rootView = layout;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusDialogLayoutBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // This is the only lookup. If no view below the root has R.id.button, control breaks to the
    // throw, which names that id.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new OrderStatusDialogLayoutBinding((RelativeLayout) rootView, button);
    }
    // getResourceName gives the id's full package:type/entry name for the error message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
