/*
 * Collects the views of the cart_dialog_fragment layout into typed final fields: two
 * LinearLayouts, a plain View, five ImageViews, seven TextViews, a delivery-schedule include, an
 * EditText and a Button. inflate builds the tree and delegates to bind. bind resolves eighteen
 * required IDs one after another and either returns a fully populated instance or throws on the
 * first absent ID.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;

public final class CartDialogFragmentBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final LinearLayout rootLayout;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  public final View closeView;

  public final ImageView closeIcon;

  public final ImageView foodImageView;

  public final ImageView favouriteIcon;

  public final TextView foodNameText;

  public final TextView categoryTreeText;

  public final TextView descriptionText;

  public final TextView priceText;

  public final TextView oldPriceText;

  /**
   * Wraps the included view found under R.id.deliverySchedule in its own binding class.
   */
  public final LayoutDeliveryScheduleBinding deliverySchedule;

  public final LinearLayout warningLayout;

  public final TextView warningText;

  /**
   * IDs here mix snake_case (cart_decrement, cart_increment) with camelCase. Renaming an ID in the
   * layout requires changing the matching R.id reference in bind.
   */
  public final ImageView cartDecrement;

  public final TextView quantityText;

  public final ImageView cartIncrement;

  public final EditText instructionInput;

  public final Button addToCart;

  /**
   * Assigns fields only. All lookups and null checks happen in bind before this is called.
   */
  public CartDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout, @NonNull View closeView, @NonNull ImageView closeIcon, @NonNull ImageView foodImageView, @NonNull ImageView favouriteIcon, @NonNull TextView foodNameText, @NonNull TextView categoryTreeText, @NonNull TextView descriptionText, @NonNull TextView priceText, @NonNull TextView oldPriceText, @NonNull LayoutDeliveryScheduleBinding deliverySchedule, @NonNull LinearLayout warningLayout, @NonNull TextView warningText, @NonNull ImageView cartDecrement, @NonNull TextView quantityText, @NonNull ImageView cartIncrement, @NonNull EditText instructionInput, @NonNull Button addToCart) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.closeView = closeView;
    this.closeIcon = closeIcon;
    this.foodImageView = foodImageView;
    this.favouriteIcon = favouriteIcon;
    this.foodNameText = foodNameText;
    this.categoryTreeText = categoryTreeText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.deliverySchedule = deliverySchedule;
    this.warningLayout = warningLayout;
    this.warningText = warningText;
    this.cartDecrement = cartDecrement;
    this.quantityText = quantityText;
    this.cartIncrement = cartIncrement;
    this.instructionInput = instructionInput;
    this.addToCart = addToCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false, so the inflater returns the layout's own root. Attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the ID first and then looks it up, so a break leaves id pointing at the
    // failed lookup. The shared code after the block builds the error from it.
    missingId: {
      id = R.id.rootLayout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.closeView;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.foodImageView;
      ImageView foodImageView = ViewBindings.findChildViewById(rootView, id);
      if (foodImageView == null) {
        break missingId;
      }

      id = R.id.favouriteIcon;
      ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favouriteIcon == null) {
        break missingId;
      }

      id = R.id.foodNameText;
      TextView foodNameText = ViewBindings.findChildViewById(rootView, id);
      if (foodNameText == null) {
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

      id = R.id.deliverySchedule;
      View deliverySchedule_view = ViewBindings.findChildViewById(rootView, id);
      if (deliverySchedule_view == null) {
        break missingId;
      }
      // Reached only when the include's view exists, so LayoutDeliveryScheduleBinding.bind
      // receives a non-null view.
      LayoutDeliveryScheduleBinding deliverySchedule = LayoutDeliveryScheduleBinding.bind(deliverySchedule_view);

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.cart_decrement;
      ImageView cartDecrement = ViewBindings.findChildViewById(rootView, id);
      if (cartDecrement == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.cart_increment;
      ImageView cartIncrement = ViewBindings.findChildViewById(rootView, id);
      if (cartIncrement == null) {
        break missingId;
      }

      id = R.id.instructionInput;
      EditText instructionInput = ViewBindings.findChildViewById(rootView, id);
      if (instructionInput == null) {
        break missingId;
      }

      id = R.id.addToCart;
      Button addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated layout's top view to be a LinearLayout.
      return new CartDialogFragmentBinding((LinearLayout) rootView, rootLayout, closeView, closeIcon, foodImageView, favouriteIcon, foodNameText, categoryTreeText, descriptionText, priceText, oldPriceText, deliverySchedule, warningLayout, warningText, cartDecrement, quantityText, cartIncrement, instructionInput, addToCart);
    }
    // Example: without R.id.cart_increment, fifteen lookups succeed, id holds R.id.cart_increment,
    // and the thrown message reads "Missing required view with ID: " followed by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
