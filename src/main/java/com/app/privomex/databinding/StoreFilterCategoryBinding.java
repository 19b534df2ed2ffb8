/*
 * Holds typed references to the views of the store_filter_category layout: a LinearLayout root, a
 * header row with an image, an arrow icon and a text, and a subcategory container holding a
 * RecyclerView. Both inflate overloads inflate the layout unattached and pass its root to bind.
 * bind looks up each child by id and builds the binding only when all six are found. Callers then
 * use the fields instead of repeated findViewById calls.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class StoreFilterCategoryBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout subcategoryContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private StoreFilterCategoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView imageView, @NonNull ImageView arrowIcon, @NonNull TextView textView, @NonNull LinearLayout subcategoryContainer, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.imageView = imageView;
    this.arrowIcon = arrowIcon;
    this.textView = textView;
    this.subcategoryContainer = subcategoryContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to resolve against, and the
    // view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // happens below through addView, so bind always gets the inflated LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.store_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterCategoryBinding bind(@NonNull View rootView) {
    // the id of the view being looked up, named in the error when it is missing
    int id;
    // The labelled block lets every failed lookup jump to one error path. id holds the last id
    // tried, so the message names the first missing view. For example, a layout without arrowIcon
    // passes two lookups, fails the third and reports the arrowIcon resource name.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.subcategoryContainer;
      LinearLayout subcategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; binding any other view type
      // throws ClassCastException here.
      return new StoreFilterCategoryBinding((LinearLayout) rootView, headerLayout, imageView, arrowIcon, textView, subcategoryContainer, recyclerView);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
