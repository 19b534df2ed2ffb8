/*
 * Binds an inflated map-direction layout whose RelativeLayout root contains a confirm button, an
 * address text and a suggestion RecyclerView. bind only searches the supplied tree by id. It
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * could not find.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class FragmentDirectionMapBinding implements ViewBinding {

    public final Button confirmButton;

    public final TextView addressText;

    public final RecyclerView suggestionList;

  /** The root view of this binding. */
  private final RelativeLayout rootView;

    /**
     * The constructor stores its arguments without checks; bind is the path that guarantees each
     * one was found.
     */
    public FragmentDirectionMapBinding(
            RelativeLayout relativeLayout,
            Button button,
            TextView textView,
            RecyclerView recyclerView) {
    this.rootView = relativeLayout;
        this.confirmButton = button;
        this.addressText = textView;
        this.suggestionList = recyclerView;
    }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDirectionMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.suggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      return new FragmentDirectionMapBinding((RelativeLayout) rootView, confirmButton, addressText,
          suggestionList);
    }
    // For example, with confirmButton and addressText found but suggestionList absent, id is
    // R.id.suggestionList here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
