/*
 * Inflates or binds the existing-cart-items dialog: a LinearLayout root with positive and negative
 * buttons and a RecyclerView of items. inflate creates the view tree with no parent and delegates
 * to bind. bind resolves all three children or throws NullPointerException naming the first
 * missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class DialogExistingCartItemsNewBinding implements ViewBinding {

  public final RecyclerView itemsList;

  public final Button negativeButton;

  public final Button positiveButton;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * The first Button argument becomes positiveButton and the second becomes negativeButton, so
   * swapping them at a call site swaps the fields.
   */
  public DialogExistingCartItemsNewBinding(LinearLayout linearLayout, Button button, Button button2, RecyclerView recyclerView) {
    this.rootView = linearLayout;
    this.positiveButton = button;
    this.negativeButton = button2;
    this.itemsList = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogExistingCartItemsNewBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_existing_cart_items_new, null, false);
    return bind(root);
  }

  public static DialogExistingCartItemsNewBinding bind(View rootView) {
    int id;
    // Checks run positiveButton, negativeButton, itemsList. This order decides which id the error
    // reports when several views are absent.
    missingId: {
      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      return new DialogExistingCartItemsNewBinding((LinearLayout) rootView, positiveButton,
          negativeButton, itemsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
