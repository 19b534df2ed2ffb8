/*
 * Binds an already inflated dialog layout whose LinearLayout root holds a product RecyclerView, a
 * title and a message text. There is no inflate here, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class DialogRecommendedProductsBasketBinding implements ViewBinding {

  public final TextView messageText;

  public final RecyclerView productsList;

  public final TextView titleText;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * Constructor order is root, list, title, message, which matches the order in which bind looks
   * them up.
   */
  public DialogRecommendedProductsBasketBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
    this.rootView = linearLayout;
    this.productsList = recyclerView;
    this.titleText = textView;
    this.messageText = textView2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogRecommendedProductsBasketBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new DialogRecommendedProductsBasketBinding((LinearLayout) rootView, productsList,
          titleText, messageText);
    }
    // getResourceName turns the failing int id into a readable name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
