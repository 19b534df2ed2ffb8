/*
 * Binds the promo banner layout. inflate builds the tree without attaching it, then bind finds the
 * promoImage child and stores it with the LinearLayout root in public final fields.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;

public final class AdapterStorePromoBannerBinding implements ViewBinding {

  public final ImageView promoImage;

  public final LinearLayout rootView;

  public AdapterStorePromoBannerBinding(LinearLayout linearLayout, ImageView imageView) {
    this.rootView = linearLayout;
    this.promoImage = imageView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdapterStorePromoBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Because attach is false, parent only supplies layout parameters, so the caller must add the
    // returned root to a container itself.
    View root = inflater.inflate(R.layout.adapter_store_promo_banner, parent, false);
    return bind(root);
  }

  // ids the first commit used as literals: layout adapter_store_promo_banner R.layout.adapter_store_promo_banner, promoImage
  // R.id.promoImage
  public static AdapterStorePromoBannerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.promoImage;
      // A null result jumps past the return to the error path, with id still holding the view that
      // was not found.
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      return new AdapterStorePromoBannerBinding((LinearLayout) rootView, promoImage);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
