/*
 * Gives typed access to the fragment_hc_chats layout's list and placeholder view beneath a
 * FrameLayout root. inflate builds the layout and passes the root to bind, which finds the list
 * first and then the placeholder, and returns a binding only when both exist; a missing one makes
 * bind throw a NullPointerException naming its id.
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
import com.synevik.library.utils.views.placeholder.HcPlaceholderView;

public final class FragmentHcChatsBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chatsList;

  @NonNull
  public final HcPlaceholderView placeholderView;

  private FragmentHcChatsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView chatsList,
      @NonNull HcPlaceholderView placeholderView) {
    this.rootView = rootView;
    this.chatsList = chatsList;
    this.placeholderView = placeholderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHcChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.fragment_hc_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHcChatsBinding bind(@NonNull View rootView) {
    int id;
    // If chatsList is missing, placeholderView is never searched and the error names chatsList.
    missingId: {
      id = R.id.chatsList;
      RecyclerView chatsList = ViewBindings.findChildViewById(rootView, id);
      if (chatsList == null) {
        break missingId;
      }
      id = R.id.placeholderView;
      HcPlaceholderView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }
      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new FragmentHcChatsBinding((FrameLayout) rootView, chatsList, placeholderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
