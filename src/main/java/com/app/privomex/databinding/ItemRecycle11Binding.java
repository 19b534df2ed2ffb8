/*
 * Holds the views of the item_recycle11 layout: a rounded logo image, three text lines, a nested
 * RecyclerView and a divider, all under a LinearLayout root. Instances come only from bind,
 * reached directly or through inflate. bind resolves the six children by id in declaration order
 * and stops at the first absent one. rootView is public and is the same object getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemRecycle11Binding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView logoView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemSubtitle1;

  @NonNull
  public final TextView itemSubtitle2;

  @NonNull
  public final RecyclerView sliderRecycler;

  @NonNull
  public final View divider;

  private ItemRecycle11Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView logoView, @NonNull TextView itemTitle, @NonNull TextView itemSubtitle1, @NonNull TextView itemSubtitle2, @NonNull RecyclerView sliderRecycler, @NonNull View divider) {
    this.rootView = rootView;
    this.logoView = logoView;
    this.itemTitle = itemTitle;
    this.itemSubtitle1 = itemSubtitle1;
    this.itemSubtitle2 = itemSubtitle2;
    this.sliderRecycler = sliderRecycler;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycle11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycle11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent,
    // while bind still receives the root itself.
    View root = inflater.inflate(R.layout.item_recycle11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycle11Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; views after it are never searched.
    missingId: {
      id = R.id.logoView;
      RoundedImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.itemSubtitle1;
      TextView itemSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle1 == null) {
        break missingId;
      }

      id = R.id.itemSubtitle2;
      TextView itemSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle2 == null) {
        break missingId;
      }

      // The view with this id must be a RecyclerView; a view of another class under that id fails
      // the assignment with ClassCastException.
      id = R.id.sliderRecycler;
      RecyclerView sliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (sliderRecycler == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires a LinearLayout root.
      return new ItemRecycle11Binding((LinearLayout) rootView, logoView, itemTitle, itemSubtitle1, itemSubtitle2, sliderRecycler, divider);
    }
    // Example: with logoView present but itemTitle absent, id is R.id.itemTitle and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
