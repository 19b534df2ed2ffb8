/*
 * Inflates the cart list layout, or wraps one already inflated, and gathers its LinearLayout root,
 * a TextView, a nested toolbar binding, a RecyclerView and a SwipeRefreshLayout. inflate always
 * inflates unattached and hands the view to bind. bind looks up each child in order, delegates the
 * toolbar child to ToolbarBasicNewBinding.bind, and throws at the first missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class ShoppingCartlistFragmentBinding implements ViewBinding {

  public final LinearLayout root;
  public final TextView textView;
  public final ToolbarBasicNewBinding toolbar;
  public final RecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ShoppingCartlistFragmentBinding(LinearLayout root, TextView textView, ToolbarBasicNewBinding toolbar,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.textView = textView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShoppingCartlistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent only supplies layout parameters; the view is never added to it, so the caller
    // must attach the returned root.
    View root = inflater.inflate(R.layout.shopping_cartlist_fragment, parent, false);
    return bind(root);
  }

  @NonNull
  public static ShoppingCartlistFragmentBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // The checks run in this order: textView, toolbar, recyclerView, swipeRefreshLayout. For
    // example, a layout lacking only swipeRefreshLayout finds the other three first and then
    // breaks with that id in the message.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is passed whole to ToolbarBasicNewBinding.bind, not
      // used directly.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is bound here, before the last two lookups run.
      ToolbarBasicNewBinding toolbar = ToolbarBasicNewBinding.bind(toolbarView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ShoppingCartlistFragmentBinding((LinearLayout) rootView, textView, toolbar, recyclerView, swipeRefreshLayout);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
