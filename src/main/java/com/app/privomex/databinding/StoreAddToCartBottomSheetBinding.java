/*
 * Gives typed access to the seventeen child views of the store_add_to_cart_bottom_sheet layout
 * under its LinearLayout root, from the image pager and dots indicator through the price texts,
 * quantity controls and add-to-cart button. inflate produces the tree and hands it to bind. bind
 * looks up every child by id in a fixed order and either returns a fully populated instance or
 * throws, naming the first id it could not find. All fields are final, so a binding describes one
 * view tree, and a new tree needs a new bind call.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.foodmandu.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class StoreAddToCartBottomSheetBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child LinearLayout found by its own id beneath the root; it is a different view from
   * rootView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * A third-party indicator view. Nothing in this class links it to imageViewPager, so any pairing
   * of the two happens outside this class.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView favouriteIcon;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView unitInfoText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageView increaseButton;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final Button addToCartButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * child view for null.
   */
  private StoreAddToCartBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull ViewPager2 imageViewPager, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView favouriteIcon, @NonNull TextView brandLabel, @NonNull TextView brandText, @NonNull TextView nameText, @NonNull TextView unitInfoText, @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText, @NonNull TextView quantityText, @NonNull ImageView increaseButton, @NonNull ImageView decreaseButton, @NonNull ImageView dismissButton, @NonNull Button addToCartButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageViewPager = imageViewPager;
    this.dotsIndicator = dotsIndicator;
    this.favouriteIcon = favouriteIcon;
    this.brandLabel = brandLabel;
    this.brandText = brandText;
    this.nameText = nameText;
    this.unitInfoText = unitInfoText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.quantityText = quantityText;
    this.increaseButton = increaseButton;
    this.decreaseButton = decreaseButton;
    this.dismissButton = dismissButton;
    this.addToCartButton = addToCartButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreAddToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. Because no parent is given, the root's XML layout parameters are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreAddToCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to parent without
    // attaching the view. Attachment, if asked for, follows on the next lines and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_add_to_cart_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreAddToCartBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the resource id currently being looked up, so after a break the code below the block
    // knows which view was missing.
    int id;
    // Each break leaves this labelled block early; reaching the return inside it means all
    // seventeen lookups succeeded.
    missingId: {
      id = R.id.contentLayout;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root view itself, and returns null when nothing matches.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.brandLabel;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.brandText;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.unitInfoText;
      TextView unitInfoText = ViewBindings.findChildViewById(rootView, id);
      if (unitInfoText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.oldPriceText;
      TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.addToCartButton;
      Button addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, otherwise this line throws a ClassCastException.
      return new StoreAddToCartBottomSheetBinding((LinearLayout) rootView, contentLayout, imageViewPager, dotsIndicator, favouriteIcon, brandLabel, brandText, nameText, unitInfoText, priceText, oldPriceText, descriptionLayout, descriptionText, quantityText, increaseButton, decreaseButton, dismissButton, addToCartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if priceText were absent, the eight lookups before it would pass, and the message
    // would carry priceText's full resource name as returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
