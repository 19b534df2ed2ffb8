/*
 * Binds the layout_search_bar layout, exposing its EditText under a LinearLayout root. inflate
 * builds the layout and passes the root to bind, which finds searchField by id or throws naming
 * it.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class LayoutSearchBarBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchField;

  private LayoutSearchBarBinding(@NonNull LinearLayout rootView, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block with one lookup; break skips the return and leads to the error path.
    missingId: {
      id = R.id.searchField;
      // The view with this id must be an EditText or a subclass; another type throws
      // ClassCastException at this assignment.
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      return new LayoutSearchBarBinding((LinearLayout) rootView, searchField);
    }
    // Reached only when searchField is absent, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
