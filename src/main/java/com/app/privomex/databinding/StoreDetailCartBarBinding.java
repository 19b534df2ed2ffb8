/*
 * Binds the store_detail_cart_bar layout: a RelativeLayout root holding a cartContainer layout and
 * two text views, itemCount and total. bind checks the three ids in turn and throws, naming the
 * first absent one. Otherwise it returns an instance whose fields stay fixed to that tree.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class StoreDetailCartBarBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cartContainer;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView total;

  private StoreDetailCartBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cartContainer, @NonNull TextView itemCount, @NonNull TextView total) {
    this.rootView = rootView;
    this.cartContainer = cartContainer;
    this.itemCount = itemCount;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailCartBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailCartBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent can still provide layout parameters. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.store_detail_cart_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailCartBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cartContainer;
      RelativeLayout cartContainer = ViewBindings.findChildViewById(rootView, id);
      if (cartContainer == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new StoreDetailCartBarBinding((RelativeLayout) rootView, cartContainer, itemCount, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
