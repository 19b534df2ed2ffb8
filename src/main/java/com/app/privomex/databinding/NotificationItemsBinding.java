/*
 * Holds the LinearLayout root of an inflated layout for getRoot and looks up no child views.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NotificationItemsBinding implements ViewBinding {

  private final LinearLayout rootView;

  public NotificationItemsBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemsBinding bind(@NonNull View rootView) {
    // The unchecked cast throws ClassCastException if the given view is not a LinearLayout.
    return new NotificationItemsBinding((LinearLayout) rootView);
  }
}
