package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

  public AdapterStoreSubcategoriesBinding(ConstraintLayout constraintLayout, TextView textView, BoldTextView boldTextView) {
    this.rootView = constraintLayout;
    this.subcategoryName = textView;
    this.subcategoryLabel = boldTextView;
  }

  public static AdapterStoreSubcategoriesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    View view = layoutInflater.inflate(2131624020, viewGroup, false);
    int i = R.id.subcategory_image;
    if (((ImageView) ViewBindings.findChildViewById(view, 2131428251)) != null) {
      i = R.id.subcategory_name;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429690);
      if (textView != null) {
        i = R.id.subcategory_label;
        BoldTextView boldTextView = (BoldTextView) ViewBindings.findChildViewById(view, 2131429691);
        if (boldTextView != null) {
          return new AdapterStoreSubcategoriesBinding((ConstraintLayout) view, textView, boldTextView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
