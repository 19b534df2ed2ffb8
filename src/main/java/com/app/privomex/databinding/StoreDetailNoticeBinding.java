/*
 * Binds the store_detail_notice layout, whose LinearLayout root holds a container layout and a
 * noticeText view. bind resolves both ids and throws with the resource name of whichever is
 * missing first. On success it returns a binding that keeps direct references to both views.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class StoreDetailNoticeBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up by the id container under the root. That search never matches the root itself, so
   * this is always a different view from rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noticeText;

  private StoreDetailNoticeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.container = container;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDetailNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_detail_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDetailNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      return new StoreDetailNoticeBinding((LinearLayout) rootView, container, noticeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the id's resource name, so a missing noticeText is reported by name rather
    // than as a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
