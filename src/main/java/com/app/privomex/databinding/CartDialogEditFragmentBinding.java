/*
 * Maps the cart_dialog_edit_fragment layout to typed fields: two LinearLayouts, a FrameLayout,
 * eight TextViews, six ImageViews, a delivery-schedule include and a Button. Construction goes
 * through inflate, which inflates the layout and calls bind, or through bind on an existing tree.
 * bind checks all nineteen children in declaration order and builds the object only if none is
 * missing. No field is optional, so every public field is non-null once an instance exists.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class CartDialogEditFragmentBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  /**
   * A child LinearLayout distinct from the root. Both are LinearLayouts, but only this one is
   * looked up by ID.
   */
  public final LinearLayout containerLayout;

  public final LinearLayout closeLayout;

  public final FrameLayout bannerLayout;

  public final TextView warningText;

  public final ImageView foodImageView;

  public final ImageView favouriteImage;

  public final TextView nameText;

  public final TextView categoryTreeText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView oldPriceText;

  /**
   * Nested binding for the included delivery-schedule layout, built from the view with ID
   * deliveryScheduleLayout.
   */
  public final LayoutDeliveryScheduleBinding deliveryScheduleLayout;

  public final ImageView minusImage;

  public final TextView quantityText;

  public final ImageView plusImage;

  public final ImageView commentImage;

  /**
   * Typed as TextView. Any TextView subclass under this ID satisfies the lookup, while a
   * non-TextView would raise ClassCastException in bind.
   */
  public final TextView commentEditText;

  public final Button removeFromCartButton;

  public final ImageView updateItemImage;

  /**
   * Plain field assignment with no validation. Callers other than bind must supply views from the
   * same tree themselves.
   */
  public CartDialogEditFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout, @NonNull LinearLayout closeLayout, @NonNull FrameLayout bannerLayout, @NonNull TextView warningText, @NonNull ImageView foodImageView, @NonNull ImageView favouriteImage, @NonNull TextView nameText, @NonNull TextView categoryTreeText, @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull LayoutDeliveryScheduleBinding deliveryScheduleLayout, @NonNull ImageView minusImage, @NonNull TextView quantityText, @NonNull ImageView plusImage, @NonNull ImageView commentImage, @NonNull TextView commentEditText, @NonNull Button removeFromCartButton, @NonNull ImageView updateItemImage) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.closeLayout = closeLayout;
    this.bannerLayout = bannerLayout;
    this.warningText = warningText;
    this.foodImageView = foodImageView;
    this.favouriteImage = favouriteImage;
    this.nameText = nameText;
    this.categoryTreeText = categoryTreeText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.deliveryScheduleLayout = deliveryScheduleLayout;
    this.minusImage = minusImage;
    this.quantityText = quantityText;
    this.plusImage = plusImage;
    this.commentImage = commentImage;
    this.commentEditText = commentEditText;
    this.removeFromCartButton = removeFromCartButton;
    this.updateItemImage = updateItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means the parent is used only for layout parameters. Attachment happens
    // through addView when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.cart_dialog_edit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static CartDialogEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below. On the first null the code breaks out of the labeled block
    // with id still naming that view, so when several views are missing only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.containerLayout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.closeLayout;
      LinearLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.foodImageView;
      ImageView foodImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodImageView == null) {
        break missingId;
      }

      id = R.id.favouriteImage;
      ImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.categoryTreeText;
      TextView categoryTreeText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTreeText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      id = R.id.deliveryScheduleLayout;
      View deliveryScheduleLayout_view = ViewBindings.findChildViewById(rootView, id);
      if (deliveryScheduleLayout_view == null) {
        break missingId;
      }
      // Built only after its view was found. A missing include stops bind before this line.
      LayoutDeliveryScheduleBinding deliveryScheduleLayout = LayoutDeliveryScheduleBinding.bind(deliveryScheduleLayout_view);

      id = R.id.minusImage;
      ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.commentImage;
      ImageView commentImage = ViewBindings.findChildViewById(rootView, id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextView commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.removeFromCartButton;
      Button removeFromCartButton = ViewBindings.findChildViewById(rootView, id);
      if (removeFromCartButton == null) {
        break missingId;
      }

      id = R.id.updateItemImage;
      ImageView updateItemImage = ViewBindings.findChildViewById(rootView, id);
      if (updateItemImage == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The constructor receives
      // them in the same order as its parameters.
      return new CartDialogEditFragmentBinding((LinearLayout) rootView, containerLayout, closeLayout, bannerLayout, warningText, foodImageView, favouriteImage, nameText, categoryTreeText, descriptionText, priceText, oldPriceText, deliveryScheduleLayout, minusImage, quantityText, plusImage, commentImage, commentEditText, removeFromCartButton, updateItemImage);
    }
    // Example: a tree lacking quantityText passes the first thirteen lookups, stops with id equal
    // to R.id.quantityText, and throws a NullPointerException whose message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
