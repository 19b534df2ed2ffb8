/*
 * Binds an item with a CardView root and a TextView child. inflate creates it from
 * R.layout.item_delete_account_note and optionally attaches it; bind then resolves the text view
 * or throws naming R.id.text.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ItemDeleteAccountNoteBinding implements ViewBinding {
  @NonNull
  public final TextView text;

  /** The root view of this binding. */
  private final CardView rootView;

  public ItemDeleteAccountNoteBinding(@NonNull CardView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent before bind runs, so a missing text view leaves an attached view
   * behind while the exception propagates. With attachToParent true, a null parent throws at
   * addView.
   */
  public static ItemDeleteAccountNoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delete_account_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDeleteAccountNoteBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemDeleteAccountNoteBinding((CardView) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
