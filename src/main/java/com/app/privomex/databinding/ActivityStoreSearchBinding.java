/*
 * Gives the store search screen typed access to the views in its layout, so callers never look
 * views up by id themselves. inflate builds the view tree from the layout and passes it to bind;
 * bind can also be called on a tree that is already inflated. bind looks up every required view by
 * id and either returns a fully filled binding or throws, naming the first id it could not find.
 * All references are final and fixed once the constructor runs, including the nested binding for
 * the embedded progress layout.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class ActivityStoreSearchBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final LinearLayout llResults;

  @NonNull
  public final TextView tvSearchQuery;

  @NonNull
  public final TextView tvResultCount;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final LinearLayout llNoResults;

  @NonNull
  public final TextView tvNoResults;

  /**
   * This is a nested binding rather than a raw view: bind wraps the included layout's root with
   * LayoutProgressBinding.bind, so that layout's own children are reached through this field.
   */
  @NonNull
  public final LayoutProgressBinding progressLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the tree before calling it.
   */
  private ActivityStoreSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch, @NonNull EditText etSearch, @NonNull TextView btnCancel, @NonNull LinearLayout llSuggestions, @NonNull RecyclerView rvSuggestions, @NonNull LinearLayout llResults, @NonNull TextView tvSearchQuery, @NonNull TextView tvResultCount, @NonNull RecyclerView rvProducts, @NonNull LinearLayout llNoResults, @NonNull TextView tvNoResults, @NonNull LayoutProgressBinding progressLayout) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.etSearch = etSearch;
    this.btnCancel = btnCancel;
    this.llSuggestions = llSuggestions;
    this.rvSuggestions = rvSuggestions;
    this.llResults = llResults;
    this.tvSearchQuery = tvSearchQuery;
    this.tvResultCount = tvResultCount;
    this.rvProducts = rvProducts;
    this.llNoResults = llNoResults;
    this.tvNoResults = tvNoResults;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // held back (false) because with true the inflater would return the parent instead of the
    // layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_store_search, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the missing id for
    // the error below. Views are checked in declaration order, and the first miss ends the search.
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llSuggestions;
      LinearLayout llSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestions == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.llResults;
      LinearLayout llResults = ViewBindings.findChildViewById(rootView, id);
      if (llResults == null) {
        break missingId;
      }

      id = R.id.tvSearchQuery;
      TextView tvSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchQuery == null) {
        break missingId;
      }

      id = R.id.tvResultCount;
      TextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.llNoResults;
      LinearLayout llNoResults = ViewBindings.findChildViewById(rootView, id);
      if (llNoResults == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // Binding the included layout also checks that layout's own required children, so a view
      // missing inside it throws from that nested bind, not from here.
      LayoutProgressBinding binding_progressLayout = LayoutProgressBinding.bind(progressLayout);

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityStoreSearchBinding((LinearLayout) rootView, ivSearch, etSearch, btnCancel, llSuggestions, rvSuggestions, llResults, tvSearchQuery, tvResultCount, rvProducts, llNoResults, tvNoResults, binding_progressLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, of the form package:id/name, so the message points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
