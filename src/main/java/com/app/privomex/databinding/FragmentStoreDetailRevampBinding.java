/*
 * Gives typed access to the views of a store-detail screen layout, resolving all thirty-four
 * required children of a CoordinatorLayout root. Both inflate overloads inflate the layout
 * resource and delegate to bind. bind checks each id in declaration order and turns the two
 * included sub-layouts, storeOpening and cartBar, into nested bindings. A single missing id aborts
 * the whole bind with a NullPointerException naming that id, so callers never receive a partly
 * filled binding. The class only stores references: it sets no visibility, text, adapters or
 * listeners.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.app.foodmandu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds final references only. Because the constructor is private and only bind calls it, every
 * field of an existing instance is non-null.
 */
public final class FragmentStoreDetailRevampBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * appBarLayout and toolbarLayout are the first ids checked in bind, so a layout lacking either
   * one fails before any other child is examined.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivVendorLogo;

  @NonNull
  public final ImageView ivCollapsedVendorLogo;

  /**
   * A nested binding over the included layout's container view, not a view itself. Reach the
   * included views through StoreOpeningBinding.
   */
  @NonNull
  public final StoreOpeningBinding storeOpening;

  @NonNull
  public final TextView tvDeliveryLabel1;

  @NonNull
  public final TextView tvDeliveryLabel2;

  @NonNull
  public final LinearLayout deliveringInfo;

  @NonNull
  public final View deliveringInfoOverlay;

  /**
   * rvPromoText is a RecyclerView and promoBannerPager is an androidx ViewPager2. viewPager
   * further down uses the older androidx ViewPager class, so these two pagers take different
   * adapter and page-change listener types.
   */
  @NonNull
  public final RecyclerView rvPromoText;

  @NonNull
  public final ViewPager2 promoBannerPager;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Kept separate from the ViewPager2 above. Code that drives both pagers must use each class's
   * own API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * rvProducts and rvFavourites are distinct RecyclerView instances with separate ids. Anything
   * applied to one, such as an adapter or a scroll position, does not affect the other.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvFavourites;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * loadingLayout, retryLayout with retryButton, and outOfServiceLayout with its image, texts and
   * button are stored exactly as inflated. Which one is visible depends on the layout resource and
   * on later code, not on this class.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout outOfServiceLayout;

  @NonNull
  public final ImageView outOfServiceImage;

  @NonNull
  public final TextView tvOutOfServiceTitle;

  @NonNull
  public final TextView tvOutOfServiceSubtitle;

  @NonNull
  public final Button outOfServiceButton;

  @NonNull
  public final StoreCartBarBinding cartBar;

  /**
   * The parameter order must match the single call at the end of bind. Eight ImageView parameters
   * sit next to each other, and a swap would compile but attach the wrong icon to a field.
   */
  private FragmentStoreDetailRevampBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout toolbarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull ImageView ivCall, @NonNull ImageView ivFavourite, @NonNull ImageView ivReload, @NonNull ImageView ivFilter, @NonNull ImageView ivVendorLogo, @NonNull ImageView ivCollapsedVendorLogo, @NonNull StoreOpeningBinding storeOpening, @NonNull TextView tvDeliveryLabel1, @NonNull TextView tvDeliveryLabel2, @NonNull LinearLayout deliveringInfo, @NonNull View deliveringInfoOverlay, @NonNull RecyclerView rvPromoText, @NonNull ViewPager2 promoBannerPager, @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout categoryContainer, @NonNull TabLayout tabLayout, @NonNull LinearLayout contentLayout, @NonNull ViewPager viewPager, @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvFavourites, @NonNull TextView tvEmptyMessage, @NonNull LinearLayout loadingLayout, @NonNull LinearLayout retryLayout, @NonNull Button retryButton, @NonNull LinearLayout outOfServiceLayout, @NonNull ImageView outOfServiceImage, @NonNull TextView tvOutOfServiceTitle, @NonNull TextView tvOutOfServiceSubtitle, @NonNull Button outOfServiceButton, @NonNull StoreCartBarBinding cartBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivCall = ivCall;
    this.ivFavourite = ivFavourite;
    this.ivReload = ivReload;
    this.ivFilter = ivFilter;
    this.ivVendorLogo = ivVendorLogo;
    this.ivCollapsedVendorLogo = ivCollapsedVendorLogo;
    this.storeOpening = storeOpening;
    this.tvDeliveryLabel1 = tvDeliveryLabel1;
    this.tvDeliveryLabel2 = tvDeliveryLabel2;
    this.deliveringInfo = deliveringInfo;
    this.deliveringInfoOverlay = deliveringInfoOverlay;
    this.rvPromoText = rvPromoText;
    this.promoBannerPager = promoBannerPager;
    this.indicatorContainer = indicatorContainer;
    this.categoryContainer = categoryContainer;
    this.tabLayout = tabLayout;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.rvProducts = rvProducts;
    this.rvFavourites = rvFavourites;
    this.tvEmptyMessage = tvEmptyMessage;
    this.loadingLayout = loadingLayout;
    this.retryLayout = retryLayout;
    this.retryButton = retryButton;
    this.outOfServiceLayout = outOfServiceLayout;
    this.outOfServiceImage = outOfServiceImage;
    this.tvOutOfServiceTitle = tvOutOfServiceTitle;
    this.tvOutOfServiceSubtitle = tvOutOfServiceSubtitle;
    this.outOfServiceButton = outOfServiceButton;
    this.cartBar = cartBar;
  }

  /**
   * Returns the root cast to CoordinatorLayout in bind. The return type is fixed by that cast, not
   * checked again here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container
   * and the result is left detached.
   */
  @NonNull
  public static FragmentStoreDetailRevampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because true would return the parent rather than the
   * new root, and bind needs the root. Attaching is done separately with addView, which requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentStoreDetailRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_detail_revamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks thirty-four ids in declaration order and builds the binding only if every one resolves.
   * The first missing id is reported, and ids after it are not checked. If everything resolves but
   * rootView is not a CoordinatorLayout, the cast in the return throws ClassCastException instead.
   */
  @NonNull
  public static FragmentStoreDetailRevampBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still identifies the lookup that
    // failed, for the error message below.
    int id;
    // Every path that finds all views returns from inside this block. Leaving the block by break
    // is the only way to reach the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivVendorLogo;
      ImageView ivVendorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVendorLogo == null) {
        break missingId;
      }

      id = R.id.ivCollapsedVendorLogo;
      ImageView ivCollapsedVendorLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapsedVendorLogo == null) {
        break missingId;
      }

      id = R.id.storeOpening;
      // The included layout is found as a plain View. Its null check covers only that container,
      // and the nested bind call after it runs before tvDeliveryLabel1 or any later id is looked
      // up.
      View storeOpening = ViewBindings.findChildViewById(rootView, id);
      if (storeOpening == null) {
        break missingId;
      }
      StoreOpeningBinding binding_storeOpening = StoreOpeningBinding.bind(storeOpening);

      id = R.id.tvDeliveryLabel1;
      TextView tvDeliveryLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel1 == null) {
        break missingId;
      }

      id = R.id.tvDeliveryLabel2;
      TextView tvDeliveryLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryLabel2 == null) {
        break missingId;
      }

      id = R.id.deliveringInfo;
      LinearLayout deliveringInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveringInfo == null) {
        break missingId;
      }

      id = R.id.deliveringInfoOverlay;
      View deliveringInfoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (deliveringInfoOverlay == null) {
        break missingId;
      }

      id = R.id.rvPromoText;
      RecyclerView rvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoText == null) {
        break missingId;
      }

      id = R.id.promoBannerPager;
      ViewPager2 promoBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerPager == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.categoryContainer;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvFavourites;
      RecyclerView rvFavourites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavourites == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.outOfServiceLayout;
      LinearLayout outOfServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (outOfServiceLayout == null) {
        break missingId;
      }

      id = R.id.outOfServiceImage;
      ImageView outOfServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (outOfServiceImage == null) {
        break missingId;
      }

      id = R.id.tvOutOfServiceTitle;
      TextView tvOutOfServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvOutOfServiceSubtitle;
      TextView tvOutOfServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOfServiceSubtitle == null) {
        break missingId;
      }

      id = R.id.outOfServiceButton;
      Button outOfServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (outOfServiceButton == null) {
        break missingId;
      }

      id = R.id.cartBar;
      // The last lookup in the sequence. If it fails, all thirty-three earlier lookups are
      // discarded and nothing is built.
      View cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }
      StoreCartBarBinding binding_cartBar = StoreCartBarBinding.bind(cartBar);

      return new FragmentStoreDetailRevampBinding((CoordinatorLayout) rootView, appBarLayout, toolbarLayout, ivBack, ivShare, ivCall, ivFavourite, ivReload, ivFilter, ivVendorLogo, ivCollapsedVendorLogo, binding_storeOpening, tvDeliveryLabel1, tvDeliveryLabel2, deliveringInfo, deliveringInfoOverlay, rvPromoText, promoBannerPager, indicatorContainer, categoryContainer, tabLayout, contentLayout, viewPager, rvProducts, rvFavourites, tvEmptyMessage, loadingLayout, retryLayout, retryButton, outOfServiceLayout, outOfServiceImage, tvOutOfServiceTitle, tvOutOfServiceSubtitle, outOfServiceButton, binding_cartBar);
    }
    // For example, if everything through tvEmptyMessage resolves but loadingLayout is missing, id
    // equals R.id.loadingLayout. The message then ends with that id's full name in
    // package:id/loadingLayout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
