/*
 * Inflates or binds the delivery date-and-time bottom sheet: a RelativeLayout root with a confirm
 * button, a close icon and two RecyclerViews, one for dates and one for times. inflate builds the
 * view tree and delegates to bind. bind checks the four children in a fixed order and returns a
 * binding only when all of them exist.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class BottomSheetDeliveryDateAndTimeBinding implements ViewBinding {

    public final Button confirmButton;

    public final ImageView closeIcon;

    public final RecyclerView dateList;

    public final RecyclerView timeList;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

    public BottomSheetDeliveryDateAndTimeBinding(
            RelativeLayout relativeLayout,
            Button button,
            ImageView imageView,
            RecyclerView recyclerView,
            RecyclerView recyclerView2) {
    this.rootView = relativeLayout;
        this.confirmButton = button;
        this.closeIcon = imageView;
        this.dateList = recyclerView;
        this.timeList = recyclerView2;
    }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BottomSheetDeliveryDateAndTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false keeps the returned view as the layout root while still deriving
    // layout params from parent. parent.addView attaches it only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_delivery_date_and_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetDeliveryDateAndTimeBinding bind(View rootView) {
    int id;
    // Lookups run confirmButton, closeIcon, dateList, timeList. The first null one leaves its id
    // in id and jumps to the throw, so if both lists are missing only dateList is reported.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dateList;
      RecyclerView dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.timeList;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      return new BottomSheetDeliveryDateAndTimeBinding((RelativeLayout) rootView, confirmButton,
          closeIcon, dateList, timeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
