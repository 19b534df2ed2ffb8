/*
 * Binds the activity_store_detail_revamp layout, rooted at a CoordinatorLayout, to thirty-one
 * typed fields. These include two sets of back, search, filter and logo images (plain and
 * Collapsed), delivery labels, a promo text list, a promo banner pager with its indicator,
 * category tabs, product and favourite lists, error, loading and filter-count views, and two
 * included sections. inflate inflates the layout detached and hands the root to bind. bind
 * resolves each id in field order, turns the two includes into StoreOpeningBinding and
 * StoreCartBarBinding, and throws a NullPointerException naming the first missing id.
 */
package com.app.foodmandu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.app.foodmandu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreDetailRevampBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Like every field here, it is non-null when the binding comes from bind, because bind breaks
   * out before construction on any null lookup.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivClearFilter;

  @NonNull
  public final ImageView ivStoreLogo;

  /**
   * The Collapsed images below are separate fields, each looked up by its own id under the root
   * and not through this container.
   */
  @NonNull
  public final LinearLayout layoutCollapsedToolbar;

  @NonNull
  public final ImageView ivBackCollapsed;

  @NonNull
  public final ImageView ivSearchCollapsed;

  @NonNull
  public final ImageView ivFilterCollapsed;

  @NonNull
  public final ImageView ivStoreLogoCollapsed;

  /**
   * Binding of an included layout, built by StoreOpeningBinding.bind from the view found under the
   * layoutStoreOpening id.
   */
  @NonNull
  public final StoreOpeningBinding layoutStoreOpening;

  @NonNull
  public final TextView tvDeliveryLabel1;

  @NonNull
  public final TextView tvDeliveryLabel2;

  @NonNull
  public final RecyclerView rvPromoText;

  @NonNull
  public final ViewPager2 vpPromoBanner;

  @NonNull
  public final LinearLayout layoutBannerIndicator;

  @NonNull
  public final LinearLayout layoutCategoryTabs;

  @NonNull
  public final TabLayout tabLayoutCategories;

  @NonNull
  public final LinearLayout layoutStoreContent;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvFavourites;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView filterCountText;

  /**
   * A second TextView with its own id; bind fails if either count text is absent.
   */
  @NonNull
  public final TextView secondaryFilterCountText;

  @NonNull
  public final LinearLayout layoutLoading;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayout deliveryInfoLayout;

  @NonNull
  public final LinearLayout offersLayout;

  /**
   * The included cart bar, stored as its StoreCartBarBinding; this is the last id bind resolves.
   */
  @NonNull
  public final StoreCartBarBinding layoutCartBar;

  /**
   * Private; bind is the only caller and passes thirty-one objects in field order, so adding a
   * view means changing the field list, this signature and the call at the end of bind together.
   */
  private ActivityStoreDetailRevampBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull ImageView ivFilter, @NonNull ImageView ivFavourite, @NonNull ImageView ivClearFilter, @NonNull ImageView ivStoreLogo, @NonNull LinearLayout layoutCollapsedToolbar, @NonNull ImageView ivBackCollapsed, @NonNull ImageView ivSearchCollapsed, @NonNull ImageView ivFilterCollapsed, @NonNull ImageView ivStoreLogoCollapsed, @NonNull StoreOpeningBinding layoutStoreOpening, @NonNull TextView tvDeliveryLabel1, @NonNull TextView tvDeliveryLabel2, @NonNull RecyclerView rvPromoText, @NonNull ViewPager2 vpPromoBanner, @NonNull LinearLayout layoutBannerIndicator, @NonNull LinearLayout layoutCategoryTabs, @NonNull TabLayout tabLayoutCategories, @NonNull LinearLayout layoutStoreContent, @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvFavourites, @NonNull TextView tvErrorMessage, @NonNull TextView filterCountText, @NonNull TextView secondaryFilterCountText, @NonNull LinearLayout layoutLoading, @NonNull ProgressBar progressView, @NonNull LinearLayout deliveryInfoLayout, @NonNull LinearLayout offersLayout, @NonNull StoreCartBarBinding layoutCartBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivFilter = ivFilter;
    this.ivFavourite = ivFavourite;
    this.ivClearFilter = ivClearFilter;
    this.ivStoreLogo = ivStoreLogo;
    this.layoutCollapsedToolbar = layoutCollapsedToolbar;
    this.ivBackCollapsed = ivBackCollapsed;
    this.ivSearchCollapsed = ivSearchCollapsed;
    this.ivFilterCollapsed = ivFilterCollapsed;
    this.ivStoreLogoCollapsed = ivStoreLogoCollapsed;
    this.layoutStoreOpening = layoutStoreOpening;
    this.tvDeliveryLabel1 = tvDeliveryLabel1;
    this.tvDeliveryLabel2 = tvDeliveryLabel2;
    this.rvPromoText = rvPromoText;
    this.vpPromoBanner = vpPromoBanner;
    this.layoutBannerIndicator = layoutBannerIndicator;
    this.layoutCategoryTabs = layoutCategoryTabs;
    this.tabLayoutCategories = tabLayoutCategories;
    this.layoutStoreContent = layoutStoreContent;
    this.rvProducts = rvProducts;
    this.rvFavourites = rvFavourites;
    this.tvErrorMessage = tvErrorMessage;
    this.filterCountText = filterCountText;
    this.secondaryFilterCountText = secondaryFilterCountText;
    this.layoutLoading = layoutLoading;
    this.progressView = progressView;
    this.deliveryInfoLayout = deliveryInfoLayout;
    this.offersLayout = offersLayout;
    this.layoutCartBar = layoutCartBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Same object as the public rootView field.
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailRevampBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root, not
    // the parent, for bind to work on; adding it to parent is a separate step.
    View root = inflater.inflate(R.layout.activity_store_detail_revamp, parent, false);
    // Needs a non-null parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailRevampBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, once a break leaves the block, it holds the id that
    // was missing.
    int id;
    missingId: {
      // The first check; if appBarLayout is absent, no other id is looked up and the error names
      // this one.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ivClearFilter;
      ImageView ivClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivClearFilter == null) {
        break missingId;
      }

      id = R.id.ivStoreLogo;
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogo == null) {
        break missingId;
      }

      id = R.id.layoutCollapsedToolbar;
      LinearLayout layoutCollapsedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollapsedToolbar == null) {
        break missingId;
      }

      id = R.id.ivBackCollapsed;
      ImageView ivBackCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivBackCollapsed == null) {
        break missingId;
      }

      id = R.id.ivSearchCollapsed;
      ImageView ivSearchCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchCollapsed == null) {
        break missingId;
      }

      id = R.id.ivFilterCollapsed;
      ImageView ivFilterCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCollapsed == null) {
        break missingId;
      }

      id = R.id.ivStoreLogoCollapsed;
      ImageView ivStoreLogoCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLogoCollapsed == null) {
        break missingId;
      }

      // Looked up as a plain View: only its presence is checked here, before it is wrapped.
      id = R.id.layoutStoreOpening;
      View layoutStoreOpening = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreOpening == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so StoreOpeningBinding.bind runs even if a later id is
      // missing and bind then throws.
      StoreOpeningBinding binding_layoutStoreOpening = StoreOpeningBinding.bind(layoutStoreOpening);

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

      id = R.id.rvPromoText;
      RecyclerView rvPromoText = ViewBindings.findChildViewById(rootView, id);
      if (rvPromoText == null) {
        break missingId;
      }

      id = R.id.vpPromoBanner;
      // findChildViewById is generic and casts to the declared type, so if this id sat on a view
      // that is not a ViewPager2, this assignment would throw ClassCastException rather than
      // break.
      ViewPager2 vpPromoBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpPromoBanner == null) {
        break missingId;
      }

      id = R.id.layoutBannerIndicator;
      LinearLayout layoutBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerIndicator == null) {
        break missingId;
      }

      id = R.id.layoutCategoryTabs;
      LinearLayout layoutCategoryTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategoryTabs == null) {
        break missingId;
      }

      // Resolved after its container layoutCategoryTabs, but by its own id, so each of the two can
      // be reported missing on its own.
      id = R.id.tabLayoutCategories;
      TabLayout tabLayoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategories == null) {
        break missingId;
      }

      id = R.id.layoutStoreContent;
      LinearLayout layoutStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoreContent == null) {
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

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.filterCountText;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = R.id.secondaryFilterCountText;
      TextView secondaryFilterCountText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFilterCountText == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Checked after layoutLoading; if both are absent, only layoutLoading is named.
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.deliveryInfoLayout;
      LinearLayout deliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoLayout == null) {
        break missingId;
      }

      id = R.id.offersLayout;
      LinearLayout offersLayout = ViewBindings.findChildViewById(rootView, id);
      if (offersLayout == null) {
        break missingId;
      }

      id = R.id.layoutCartBar;
      View layoutCartBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartBar == null) {
        break missingId;
      }
      // Last lookup and wrap; reaching the constructor means all thirty-one ids resolved.
      StoreCartBarBinding binding_layoutCartBar = StoreCartBarBinding.bind(layoutCartBar);

      // The root cast assumes a CoordinatorLayout; another root type throws ClassCastException
      // here, after all lookups and both include bindings are done.
      return new ActivityStoreDetailRevampBinding((CoordinatorLayout) rootView, appBarLayout, ivBack, ivSearch, ivFilter, ivFavourite, ivClearFilter, ivStoreLogo, layoutCollapsedToolbar, ivBackCollapsed, ivSearchCollapsed, ivFilterCollapsed, ivStoreLogoCollapsed, binding_layoutStoreOpening, tvDeliveryLabel1, tvDeliveryLabel2, rvPromoText, vpPromoBanner, layoutBannerIndicator, layoutCategoryTabs, tabLayoutCategories, layoutStoreContent, rvProducts, rvFavourites, tvErrorMessage, filterCountText, secondaryFilterCountText, layoutLoading, progressView, deliveryInfoLayout, offersLayout, binding_layoutCartBar);
    }
    // Example: if tvErrorMessage and layoutLoading are both absent, the break at tvErrorMessage
    // comes first, so this resolves and reports that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
