/*
 * Binds the layout_home_toolbar layout, whose single required child is unreadBadge under a
 * LinearLayout root. HomeFragmentBinding.bind calls bind on its toolbar child, so an absent
 * unreadBadge makes binding the home screen fail.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class LayoutHomeToolbarBinding implements ViewBinding {

  /** The root view of this binding. */
  private final LinearLayout rootView;

  /** The dot shown while the support chat has unread messages. */
  public final View unreadBadge;

  public LayoutHomeToolbarBinding(LinearLayout rootView, View unreadBadge) {
    this.rootView = rootView;
    this.unreadBadge = unreadBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; callers without a parent pass null and false.
   */
  public static LayoutHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeToolbarBinding bind(@NonNull View rootView) {
    // With a single lookup, the id is used directly instead of a labelled block, and the error
    // text takes the same form as in the other bindings.
    View unreadBadge = ViewBindings.findChildViewById(rootView, R.id.unreadBadge);
    if (unreadBadge == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.unreadBadge)));
    }
    return new LayoutHomeToolbarBinding((LinearLayout) rootView, unreadBadge);
  }
}
