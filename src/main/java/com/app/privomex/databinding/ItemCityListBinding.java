/*
 * Binds a list item whose root is a CardView containing a Button; the card is both the root and a
 * public field.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ItemCityListBinding implements ViewBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final Button button;

  /** The root view of this binding. */
  private final CardView rootView;

  /**
   * The same CardView serves as root and as card, so getRoot and card return one object.
   */
  public ItemCityListBinding(@NonNull CardView card, @NonNull Button button) {
    this.rootView = card;
    this.card = card;
    this.button = button;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemCityListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // The Button must sit below the card, because findChildViewById never matches the root
      // itself.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ItemCityListBinding((CardView) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
