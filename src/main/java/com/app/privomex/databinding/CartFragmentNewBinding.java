/*
 * Binds the cart_fragment_new layout to typed fields, using RoundedImageView and the custom
 * RegularTextView and MediumTextView widgets alongside standard views. Twenty-seven views are
 * required: bind resolves them in a fixed order, wraps two included layouts in their own binding
 * classes, and throws naming the first missing ID. Four more (totalsContainer, tvDistance,
 * homeDeliveryTab, pickupTab) are fetched by the constructor with findViewById and may be null.
 * inflate inflates the layout and always ends in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.foodmandu.R;
import com.app.foodmandu.util.customView.customFontView.medium.MediumTextView;
import com.app.foodmandu.util.customView.customFontView.regular.RegularTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CartFragmentNewBinding implements ViewBinding {
  /** The root view of this binding. */
  private final LinearLayout rootView;

  public final Button checkoutButton;

  /**
   * Typed as RoundedImageView. The view under R.id.imageV_image must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  public final RoundedImageView imageVImage;

  public final ImageView ivEdit;

  public final ImageView ivPlus;

  public final ImageView ivDelete;

  /**
   * Nested binding for the include found under R.id.cartAddMoreAdapterId, created with
   * CartAddMoreAdapterBinding.bind.
   */
  public final CartAddMoreAdapterBinding cartAddMoreAdapterId;

  /**
   * Nested binding for the include under R.id.cartToolbarId, built the same way as
   * cartAddMoreAdapterId.
   */
  public final ToolbarOrderDetailBinding cartToolbarId;

  public final LinearLayout linearLayoutCart;

  public final LinearLayout linearLayoutDetails;

  public final LinearLayout linearLayoutPrice;

  public final LinearLayout linearLayoutPromoCode;

  /**
   * Typed as FrameLayout, so the view under R.id.llBottomId must match that type.
   */
  public final FrameLayout llBottomId;

  public final RecyclerView recyclerViewCart;

  public final RecyclerView recyclerViewDetails;

  /**
   * Custom text view type. A plain TextView under this ID would not satisfy the typed lookup.
   */
  public final RegularTextView regularTextView1;

  public final RegularTextView regularTextView2;

  public final MediumTextView mediumTextView;

  public final TextView textViewAddOn;

  public final TextView textViewCode;

  public final TextView textViewDelivery;

  public final RegularTextView textViewDescp;

  public final TextView textViewItemTotal;

  public final RegularTextView textViewProceed;

  public final TextView textViewRestaurantDetail;

  public final View viewLeftSeparator;

  public final View viewLine;

  public final View viewLineDetails;

  /**
   * One of four optional fields. It is not a constructor parameter and not checked in bind; the
   * constructor reads it with findViewById, so it is null whenever the layout lacks
   * R.id.totalsContainer.
   */
  public final LinearLayout totalsContainer;

  /**
   * Optional like totalsContainer, and null when no view has R.id.tvDistance.
   */
  public final TextView tvDistance;

  /**
   * Optional. homeDeliveryTab and pickupTab are resolved independently, so either one can be null
   * while the other is set.
   */
  public final LinearLayout homeDeliveryTab;

  public final LinearLayout pickupTab;

  /**
   * The twenty-seven parameters match bind's lookup order. The remaining four fields are filled
   * below from rootView.
   */
  public CartFragmentNewBinding(@NonNull LinearLayout rootView, @NonNull Button checkoutButton, @NonNull RoundedImageView imageVImage, @NonNull ImageView ivEdit, @NonNull ImageView ivPlus, @NonNull ImageView ivDelete, @NonNull CartAddMoreAdapterBinding cartAddMoreAdapterId, @NonNull ToolbarOrderDetailBinding cartToolbarId, @NonNull LinearLayout linearLayoutCart, @NonNull LinearLayout linearLayoutDetails, @NonNull LinearLayout linearLayoutPrice, @NonNull LinearLayout linearLayoutPromoCode, @NonNull FrameLayout llBottomId, @NonNull RecyclerView recyclerViewCart, @NonNull RecyclerView recyclerViewDetails, @NonNull RegularTextView regularTextView1, @NonNull RegularTextView regularTextView2, @NonNull MediumTextView mediumTextView, @NonNull TextView textViewAddOn, @NonNull TextView textViewCode, @NonNull TextView textViewDelivery, @NonNull RegularTextView textViewDescp, @NonNull TextView textViewItemTotal, @NonNull RegularTextView textViewProceed, @NonNull TextView textViewRestaurantDetail, @NonNull View viewLeftSeparator, @NonNull View viewLine, @NonNull View viewLineDetails) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.imageVImage = imageVImage;
    this.ivEdit = ivEdit;
    this.ivPlus = ivPlus;
    this.ivDelete = ivDelete;
    this.cartAddMoreAdapterId = cartAddMoreAdapterId;
    this.cartToolbarId = cartToolbarId;
    this.linearLayoutCart = linearLayoutCart;
    this.linearLayoutDetails = linearLayoutDetails;
    this.linearLayoutPrice = linearLayoutPrice;
    this.linearLayoutPromoCode = linearLayoutPromoCode;
    this.llBottomId = llBottomId;
    this.recyclerViewCart = recyclerViewCart;
    this.recyclerViewDetails = recyclerViewDetails;
    this.regularTextView1 = regularTextView1;
    this.regularTextView2 = regularTextView2;
    this.mediumTextView = mediumTextView;
    this.textViewAddOn = textViewAddOn;
    this.textViewCode = textViewCode;
    this.textViewDelivery = textViewDelivery;
    this.textViewDescp = textViewDescp;
    this.textViewItemTotal = textViewItemTotal;
    this.textViewProceed = textViewProceed;
    this.textViewRestaurantDetail = textViewRestaurantDetail;
    this.viewLeftSeparator = viewLeftSeparator;
    this.viewLine = viewLine;
    this.viewLineDetails = viewLineDetails;
    // findViewById searches rootView and all of its descendants and returns null on no match
    // instead of throwing. These lines run after the required fields are set.
    this.totalsContainer = rootView.findViewById(R.id.totalsContainer);
    this.tvDistance = rootView.findViewById(R.id.tvDistance);
    this.homeDeliveryTab = rootView.findViewById(R.id.homeDeliveryTab);
    this.pickupTab = rootView.findViewById(R.id.pickupTab);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so this path never touches a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. Attachment follows only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the tree even when it was just inflated, so a layout missing a required ID
    // fails here rather than later in UI code.
    return bind(root);
  }

  @NonNull
  public static CartFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Each step writes id before searching,
    // so after a break id names exactly the view that was missing.
    missingId: {
      id = R.id.checkout_button;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.imageV_image;
      RoundedImageView imageVImage = ViewBindings.findChildViewById(rootView, id);
      if (imageVImage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.cartAddMoreAdapterId;
      View cartAddMoreAdapterId_view = ViewBindings.findChildViewById(rootView, id);
      if (cartAddMoreAdapterId_view == null) {
        break missingId;
      }
      // Created only after the null check, so the nested bind always receives an existing view.
      CartAddMoreAdapterBinding cartAddMoreAdapterId = CartAddMoreAdapterBinding.bind(cartAddMoreAdapterId_view);

      id = R.id.cartToolbarId;
      View cartToolbarId_view = ViewBindings.findChildViewById(rootView, id);
      if (cartToolbarId_view == null) {
        break missingId;
      }
      ToolbarOrderDetailBinding cartToolbarId = ToolbarOrderDetailBinding.bind(cartToolbarId_view);

      id = R.id.linearLayoutCart;
      LinearLayout linearLayoutCart = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCart == null) {
        break missingId;
      }

      id = R.id.linearLayoutDetails;
      LinearLayout linearLayoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDetails == null) {
        break missingId;
      }

      id = R.id.linearLayoutPrice;
      LinearLayout linearLayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPrice == null) {
        break missingId;
      }

      id = R.id.linearLayoutPromoCode;
      LinearLayout linearLayoutPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPromoCode == null) {
        break missingId;
      }

      id = R.id.llBottomId;
      FrameLayout llBottomId = ViewBindings.findChildViewById(rootView, id);
      if (llBottomId == null) {
        break missingId;
      }

      id = R.id.recyclerViewCart;
      RecyclerView recyclerViewCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCart == null) {
        break missingId;
      }

      id = R.id.recyclerViewDetails;
      RecyclerView recyclerViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDetails == null) {
        break missingId;
      }

      // These numbered custom text views are checked individually, so a missing regularTextView2
      // is reported even when regularTextView1 is present.
      id = R.id.regularTextView1;
      RegularTextView regularTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (regularTextView1 == null) {
        break missingId;
      }

      id = R.id.regularTextView2;
      RegularTextView regularTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (regularTextView2 == null) {
        break missingId;
      }

      id = R.id.mediumTextView;
      MediumTextView mediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumTextView == null) {
        break missingId;
      }

      id = R.id.textViewAddOn;
      TextView textViewAddOn = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddOn == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewDelivery;
      TextView textViewDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewDelivery == null) {
        break missingId;
      }

      id = R.id.textViewDescp;
      RegularTextView textViewDescp = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescp == null) {
        break missingId;
      }

      id = R.id.textViewItemTotal;
      TextView textViewItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTotal == null) {
        break missingId;
      }

      id = R.id.textViewProceed;
      RegularTextView textViewProceed = ViewBindings.findChildViewById(rootView, id);
      if (textViewProceed == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantDetail;
      TextView textViewRestaurantDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantDetail == null) {
        break missingId;
      }

      // Separator views are typed as plain View, so any widget with these IDs passes.
      id = R.id.viewLeftSeparator;
      View viewLeftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftSeparator == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineDetails;
      View viewLineDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDetails == null) {
        break missingId;
      }

      // All twenty-seven lookups passed. The root is cast to LinearLayout, and the constructor
      // then reads the four optional views.
      return new CartFragmentNewBinding((LinearLayout) rootView, checkoutButton, imageVImage, ivEdit, ivPlus, ivDelete, cartAddMoreAdapterId, cartToolbarId, linearLayoutCart, linearLayoutDetails, linearLayoutPrice, linearLayoutPromoCode, llBottomId, recyclerViewCart, recyclerViewDetails, regularTextView1, regularTextView2, mediumTextView, textViewAddOn, textViewCode, textViewDelivery, textViewDescp, textViewItemTotal, textViewProceed, textViewRestaurantDetail, viewLeftSeparator, viewLine, viewLineDetails);
    }
    // Example: if R.id.textViewCode is absent, the first eighteen lookups succeed, id stays at
    // R.id.textViewCode, and the NullPointerException message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
