/*
 * Inflates or binds the add-delivery-address bottom sheet, whose RelativeLayout root holds a
 * required button and a close icon. inflate creates the view tree and hands it to bind. bind
 * resolves both children by id and builds the binding, or throws naming the first id it does not
 * find.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class BottomSheetAddDeliveryAddressBinding implements ViewBinding {

  public final AppCompatButton addAddressButton;

  public final ImageView closeIcon;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

  public BottomSheetAddDeliveryAddressBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, ImageView imageView, RecyclerView recyclerView) {
    this.rootView = relativeLayout;
    this.addAddressButton = appCompatButton;
    this.closeIcon = imageView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BottomSheetAddDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params while
    // the call returns the new root rather than parent. Attaching is then done by hand, so bind
    // always receives the layout root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_add_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetAddDeliveryAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.addAddressButton;
      AppCompatButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new BottomSheetAddDeliveryAddressBinding((RelativeLayout) rootView, addAddressButton,
          closeIcon, null /* no field: not bound */);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
