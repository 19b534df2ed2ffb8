/*
 * Gives typed access to the fragment_hc_kb_list layout's list and placeholder under a FrameLayout
 * root. inflate creates the layout and passes its root to bind, which finds kbList, then
 * placeholder, and builds the binding only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class FragmentHcKbListBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView kbList;

  @NonNull
  public final HcPlaceholderView placeholder;

  private FragmentHcKbListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView kbList,
      @NonNull HcPlaceholderView placeholder) {
    this.rootView = rootView;
    this.kbList = kbList;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcKbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_hc_kb_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcKbListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kbList;
      // The search covers rootView's children and their descendants, never rootView itself.
      RecyclerView kbList = ViewBindings.findChildViewById(rootView, id);
      if (kbList == null) {
        break missingId;
      }
      id = R.id.placeholder;
      HcPlaceholderView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      return new FragmentHcKbListBinding((FrameLayout) rootView, kbList, placeholder);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
