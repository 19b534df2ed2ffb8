/*
 * Gives typed access to the single list in the fragment_hc_pre_chat layout, whose root is a
 * FrameLayout. inflate builds the layout and passes its root to bind, which finds the list by id
 * and returns the binding, or throws a NullPointerException naming the id when the list is absent.
 */
package com.synevik.library.databinding;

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

public final class FragmentHcPreChatBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView preChatRecyclerView;

  private FragmentHcPreChatBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView preChatRecyclerView) {
    this.rootView = rootView;
    this.preChatRecyclerView = preChatRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcPreChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_hc_pre_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcPreChatBinding bind(@NonNull View rootView) {
    // With one view to find, a plain if replaces the labelled block that several lookups would
    // share as one error path.
    int id = R.id.preChatRecyclerView;
    RecyclerView preChatRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (preChatRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FragmentHcPreChatBinding((FrameLayout) rootView, preChatRecyclerView);
  }
}
