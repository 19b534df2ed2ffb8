/*
 * Binds an inflated dialog layout with a LinearLayout root, a confirm button, an items
 * RecyclerView and a message text. bind only reads the given tree, so the caller owns inflation.
 * It either returns with all three fields non-null or throws.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class DialogUnavailableItemsBinding implements ViewBinding {

    public final Button confirmButton;

    public final RecyclerView itemsList;

    public final TextView messageText;

  /** The root view of this binding. */
  private final LinearLayout rootView;

    /**
     * Fields are plain assignments with no checks. Non-null values are guaranteed only through
     * bind, so direct construction can leave fields null.
     */
    public DialogUnavailableItemsBinding(
            LinearLayout linearLayout,
            Button button,
            RecyclerView recyclerView,
            TextView textView) {
    this.rootView = linearLayout;
        this.confirmButton = button;
        this.itemsList = recyclerView;
        this.messageText = textView;
    }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUnavailableItemsBinding bind(View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block is left early, id identifies
    // exactly the view that was not found.
    missingId: {
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogUnavailableItemsBinding((LinearLayout) rootView, confirmButton, itemsList,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
