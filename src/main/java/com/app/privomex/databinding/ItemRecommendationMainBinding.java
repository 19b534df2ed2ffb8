/*
 * Binds a recommendation row: a LinearLayout root that doubles as the container field, a
 * RecyclerView and a BoldTextView title. inflate creates the tree from
 * R.layout.item_recommendation_main and optionally attaches it. bind then finds recyclerView and
 * title in that order, and returns the binding or throws naming the first missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;

public final class ItemRecommendationMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView title;

  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * The same LinearLayout is stored as root and as container, which is why bind never looks up
   * container: it is the root cast.
   */
  public ItemRecommendationMainBinding(@NonNull LinearLayout container,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView title) {
    this.rootView = container;
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRecommendationMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommendation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRecommendationMainBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // BoldTextView is an app text view class. If the view at R.id.title is of another type, the
      // generic lookup's cast throws ClassCastException.
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecommendationMainBinding((LinearLayout) rootView, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
