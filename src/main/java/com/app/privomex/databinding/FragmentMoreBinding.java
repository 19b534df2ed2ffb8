/*
 * Binds a layout whose ConstraintLayout root hosts a ComposeView, so Compose content can be placed
 * into a view-based screen through composeView. inflate builds the views from
 * R.layout.fragment_more and passes the root to bind, which resolves the child or throws.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  /** The root view of this binding. */
  private final ConstraintLayout rootView;

  public FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the view is not attached; the caller attaches getRoot itself.
   */
  public static FragmentMoreBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_more, null, false);
    return bind(root);
  }

  /**
   * A missing composeView breaks to the throw, where its resource name goes into the
   * NullPointerException message.
   */
  public static FragmentMoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentMoreBinding((ConstraintLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
