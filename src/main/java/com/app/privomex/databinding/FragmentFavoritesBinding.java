/*
 * Binds an inflated favorites screen: a LinearLayout root with an included toolbar wrapped in a
 * ToolbarBasicNewBinding, a favorites RecyclerView and an empty-state text view. bind resolves
 * these in a fixed order and builds the binding only when all of them are present.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;

public final class FragmentFavoritesBinding implements ViewBinding {

  public final CustomFontTextView emptyText;

  public final RecyclerView favoritesList;

  public final ToolbarBasicNewBinding toolbar;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  public FragmentFavoritesBinding(LinearLayout linearLayout, ToolbarBasicNewBinding toolbarBasicNewBinding, RecyclerView recyclerView, CustomFontTextView customFontTextView) {
    this.rootView = linearLayout;
    this.toolbar = toolbarBasicNewBinding;
    this.favoritesList = recyclerView;
    this.emptyText = customFontTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFavoritesBinding bind(View rootView) {
    int id;
    missingId: {
      // The toolbar is found and wrapped before the list and the text are searched, so an
      // exception from ToolbarBasicNewBinding.bind surfaces even when later views are also
      // missing.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBasicNewBinding binding_toolbar = ToolbarBasicNewBinding.bind(toolbar);

      id = R.id.favoritesList;
      RecyclerView favoritesList = ViewBindings.findChildViewById(rootView, id);
      if (favoritesList == null) {
        break missingId;
      }

      id = R.id.emptyText;
      // emptyText is required just like the list, so a layout without it fails binding rather than
      // leaving the field null.
      CustomFontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new FragmentFavoritesBinding((LinearLayout) rootView, binding_toolbar, favoritesList,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
