/*
 * Inflates the detail layout without a parent and wraps its LinearLayout root, the only view this
 * binding exposes.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.foodmandu.R;

public final class OrderHistoryDetailAcivityBinding implements ViewBinding {

  public final LinearLayout root;

  public OrderHistoryDetailAcivityBinding(LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderHistoryDetailAcivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and no container layout parameters are applied, so
    // the caller must add the root somewhere.
    View root = inflater.inflate(R.layout.order_history_detail_acivity, null, false);
    return bind(root);
  }

  @NonNull
  public static OrderHistoryDetailAcivityBinding bind(@NonNull View rootView) {
    return new OrderHistoryDetailAcivityBinding((LinearLayout) rootView);
  }
}
