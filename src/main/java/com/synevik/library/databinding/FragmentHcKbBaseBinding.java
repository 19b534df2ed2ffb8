/*
 * Gives typed access to the fragment_hc_kb_base layout: an AppCompat Toolbar, a FrameLayout
 * container and a placeholder view under a FrameLayout root. inflate builds the layout and passes
 * its root to bind, which looks the three views up in that order and returns a binding only when
 * all are found. The first absent id ends bind with a NullPointerException that names it.
 */
package com.synevik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import androidx.appcompat.widget.Toolbar;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class FragmentHcKbBaseBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final HcPlaceholderView placeholder;

  /**
   * Private; bind is the only caller, after every lookup has succeeded.
   */
  private FragmentHcKbBaseBinding(@NonNull FrameLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull FrameLayout fragmentContainer,
      @NonNull HcPlaceholderView placeholder) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcKbBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params; a true attachToParent
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_hc_kb_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcKbBaseBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each search, breaking out reports exactly the lookup that
    // failed, e.g. R.id.fragmentContainer when the toolbar exists but the container does not.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // Casting rootView needs the layout root to be a FrameLayout, else ClassCastException is
      // thrown.
      return new FragmentHcKbBaseBinding((FrameLayout) rootView, toolbar, fragmentContainer, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
