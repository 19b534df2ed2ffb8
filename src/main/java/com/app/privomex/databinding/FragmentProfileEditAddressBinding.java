/*
 * Binds a LinearLayout screen with a container layout, a RecyclerView and an included toolbar
 * wrapped in ToolbarBasicNewBinding. bind finds container, then recyclerView, then the toolbar
 * view, and builds the nested toolbar binding. It returns all of them together with the cast root;
 * the first missing id ends in a NullPointerException that names it.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentProfileEditAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBasicNewBinding toolbar;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public FragmentProfileEditAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBasicNewBinding toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileEditAddressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up last here, unlike in the notification binding where it comes
      // first. The order only changes which id is reported when several are missing: with both
      // recyclerView and toolbar absent, recyclerView is named.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      return new FragmentProfileEditAddressBinding((LinearLayout) rootView, container, recyclerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
