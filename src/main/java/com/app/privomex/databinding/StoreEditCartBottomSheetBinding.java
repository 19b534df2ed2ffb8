/*
 * Gives typed access to the eighteen child views of the store_edit_cart_bottom_sheet layout
 * beneath a LinearLayout root: an image pager with dots indicator, product texts, quantity
 * controls, and update and remove buttons. inflate creates the tree and passes it to bind. bind
 * checks every id in field order and either returns an instance holding all of them or throws,
 * naming the first missing id. The fields are final, so the binding stays tied to the one tree it
 * was built from.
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

public final class StoreEditCartBottomSheetBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name, this is a child found by the id rootLayout beneath rootView, not the root
   * itself; the id search never matches the root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView favouriteButton;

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

  /**
   * plusButton, decreaseButton and addButton are three separate ImageViews, each required by its
   * own id and checked in that order.
   */
  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final Button removeButton;

  /**
   * The constructor is private, so every instance comes from bind with all eighteen child views
   * already checked for null.
   */
  private StoreEditCartBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull ViewPager2 imageViewPager, @NonNull DotsIndicator dotsIndicator, @NonNull ImageView favouriteButton, @NonNull TextView brandLabel, @NonNull TextView brandText, @NonNull TextView nameText, @NonNull TextView unitInfoText, @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionText, @NonNull TextView quantityText, @NonNull ImageView plusButton, @NonNull ImageView decreaseButton, @NonNull ImageView addButton, @NonNull Button updateButton, @NonNull Button removeButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageViewPager = imageViewPager;
    this.dotsIndicator = dotsIndicator;
    this.favouriteButton = favouriteButton;
    this.brandLabel = brandLabel;
    this.brandText = brandText;
    this.nameText = nameText;
    this.unitInfoText = unitInfoText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.quantityText = quantityText;
    this.plusButton = plusButton;
    this.decreaseButton = decreaseButton;
    this.addButton = addButton;
    this.updateButton = updateButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's XML layout parameters are not applied
    // until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. The parent, if given, only shapes the layout parameters
    // here. It is joined on the next lines when attachToParent is true, and in that case it must
    // not be null.
    View root = inflater.inflate(R.layout.store_edit_cart_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreEditCartBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so the failure path can name it after a break.
    int id;
    missingId: {
      id = R.id.rootLayout;
      // findChildViewById returns null when no child view has the id, which sends control to the
      // throw after the block.
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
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

      id = R.id.favouriteButton;
      ImageView favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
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

      id = R.id.plusButton;
      ImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.addButton;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.removeButton;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new StoreEditCartBottomSheetBinding((LinearLayout) rootView, rootLayout, imageViewPager, dotsIndicator, favouriteButton, brandLabel, brandText, nameText, unitInfoText, priceText, oldPriceText, descriptionLayout, descriptionText, quantityText, plusButton, decreaseButton, addButton, updateButton, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with updateButton and removeButton both absent, updateButton is checked first, so
    // only its resource name appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
