/*
 * Creates or wraps a binding for a FrameLayout-rooted layout that holds two RecyclerView children.
 * The inflate overloads build the view tree from R.layout.layout_vendoritem, optionally add it to
 * a parent, and pass the root to bind. bind finds rvRecyclerView and then
 * rvsuggestionRecyclerView, and throws naming the first one missing.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class LayoutVendoritemBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final RecyclerView rvsuggestionRecyclerView;

  private LayoutVendoritemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvRecyclerView, @NonNull RecyclerView rvsuggestionRecyclerView) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.rvsuggestionRecyclerView = rvsuggestionRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVendoritemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVendoritemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflater never attaches the view and returns the
    // layout's own root rather than the parent. When attachment is requested, addView below does
    // it, and bind always receives that root.
    View root = inflater.inflate(R.layout.layout_vendoritem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVendoritemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the missing view. If rvRecyclerView is
    // absent, rvsuggestionRecyclerView is never searched.
    missingId: {
      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvsuggestionRecyclerView;
      RecyclerView rvsuggestionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvsuggestionRecyclerView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both lists were
      // found.
      return new LayoutVendoritemBinding((FrameLayout) rootView, rvRecyclerView, rvsuggestionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
