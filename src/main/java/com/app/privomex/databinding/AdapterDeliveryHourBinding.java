/*
 * Binds a LinearLayout root that must contain two RegularTextView children with ids hourLabel and
 * timeLabel. inflate takes a parent and an attach flag so the root gets layout params from the
 * parent, then calls bind, which checks hourLabel first, then timeLabel, and throws a
 * NullPointerException naming the first id missing.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;

public final class AdapterDeliveryHourBinding implements ViewBinding {

  /** The root view of this binding. */
  public final LinearLayout rootLayout;

  /** The content for this binding. */
  public final RegularTextView hourLabel;

  /** The content for this binding. */
  public final RegularTextView timeLabel;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public AdapterDeliveryHourBinding(LinearLayout rootView, RegularTextView hourLabel,
      RegularTextView timeLabel) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.hourLabel = hourLabel;
    this.timeLabel = timeLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterDeliveryHourBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; attaching, when asked, is done by addView below, so bind
    // receives the inflated root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.adapter_delivery_hour, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterDeliveryHourBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hourLabel;
      RegularTextView hourLabel = ViewBindings.findChildViewById(rootView, id);
      if (hourLabel == null) {
        break missingId;
      }

      id = R.id.timeLabel;
      RegularTextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      return new AdapterDeliveryHourBinding((LinearLayout) rootView, hourLabel, timeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
