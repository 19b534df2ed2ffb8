/*
 * Binds the cancel tip layout: a LinearLayout root with a close icon, a title, a RecyclerView for
 * feedback, a text input and an OK button. inflate builds the tree and bind looks up the five
 * children in order, throwing with the name of the first missing one. The binding only holds
 * views; nothing here sets an adapter or a layout manager on the RecyclerView.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class FragmentCancelTipBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final ImageView closeIcon;

  public final TextView title;

  public final RecyclerView feedbackRecycler;

  public final EditText feedbackInput;

  public final Button okButton;

  /**
   * Public and unchecked, so only bind ensures that each view actually came from this layout.
   */
  public FragmentCancelTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon, @NonNull TextView title, @NonNull RecyclerView feedbackRecycler, @NonNull EditText feedbackInput, @NonNull Button okButton) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.title = title;
    this.feedbackRecycler = feedbackRecycler;
    this.feedbackInput = feedbackInput;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent provides layout parameters while attach stays false. Attachment is done by hand below
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_cancel_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelTipBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The lookup uses the id named title, so the layout must define a view with exactly that id
      // somewhere below the root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.feedbackRecycler;
      // The view must be a RecyclerView or a subclass of it; another type fails with
      // ClassCastException on assignment.
      RecyclerView feedbackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRecycler == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a LinearLayout.
      return new FragmentCancelTipBinding((LinearLayout) rootView, closeIcon, title, feedbackRecycler, feedbackInput, okButton);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
