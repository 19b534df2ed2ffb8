/*
 * Binds the store subcategory row. The inflate overloads build the layout and can attach it, while
 * bind requires three child views to exist and keeps the name and label views with the
 * ConstraintLayout root in final fields.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.bold.BoldTextView;

public final class AdapterStoreSubcategoriesBinding implements ViewBinding {

  public final BoldTextView subcategoryLabel;

  public final TextView subcategoryName;

  public final ConstraintLayout rootView;

  /**
   * Arguments arrive as root, name, label, which differs from the field declaration order, so
   * callers must follow this order.
   */
  public AdapterStoreSubcategoriesBinding(ConstraintLayout constraintLayout, TextView textView, BoldTextView boldTextView) {
    this.rootView = constraintLayout;
    this.subcategoryName = textView;
    this.subcategoryLabel = boldTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterStoreSubcategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The two-argument form always leaves the row detached from parent.
    return inflate(inflater, parent, false);
  }

  public static AdapterStoreSubcategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand only when asked. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_store_subcategories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // ids the first commit used as literals: layout adapter_store_subcategories R.layout.adapter_store_subcategories,
  // subcategory_image R.id.subcategory_image, subcategory_name R.id.subcategory_name, subcategory_label R.id.subcategory_label
  public static AdapterStoreSubcategoriesBinding bind(View rootView) {
    int id;
    missingId: {
      // subcategory_image is only checked for presence and is not kept, yet its absence still
      // fails the bind.
      id = R.id.subcategory_image;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the exception names the first missing view in the
      // order image, name, label.
      id = R.id.subcategory_name;
      TextView subcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryName == null) {
        break missingId;
      }

      id = R.id.subcategory_label;
      BoldTextView subcategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (subcategoryLabel == null) {
        break missingId;
      }

      return new AdapterStoreSubcategoriesBinding((ConstraintLayout) rootView, subcategoryName,
          subcategoryLabel);
    }
    // Reached only after a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
