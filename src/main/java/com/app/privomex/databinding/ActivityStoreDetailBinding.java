/*
 * Binds the activity_store_detail layout, rooted at a CoordinatorLayout, to seventeen typed
 * fields: images, a filter count, delivery texts, a tab strip with a ViewPager, an empty-state
 * text, the app bar and four included sections. A binding comes from inflate followed by bind, or
 * from bind alone on an existing root. bind resolves ids in a fixed order and wraps each included
 * section (notice, opening, promo, cart bar) in its own binding class right after it is found. It
 * throws a NullPointerException with the resource name of the first id it cannot find.
 */
package com.app.foodmandu.databinding;

import com.google.android.material.appbar.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.app.foodmandu.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityStoreDetailBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final TextView filterCountText;

  /**
   * This field and the next two, plus cartBar, hold bindings of included layouts rather than
   * views.
   */
  @NonNull
  public final StoreDetailNoticeBinding noticeLayout;

  @NonNull
  public final StoreDetailOpeningBinding openingLayout;

  @NonNull
  public final StoreDetailPromoBinding promoLayout;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final TextView notDeliveringText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView emptyText;

  /**
   * bind follows field order and looks this up near the end, after the content views, so an absent
   * app bar is reported only when every earlier id was found.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final StoreDetailCartBarBinding cartBar;

  /**
   * Private; instances come only from bind, once every required view and included binding exists.
   */
  private ActivityStoreDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backImage, @NonNull ImageView logoImage, @NonNull ImageView searchImage, @NonNull ImageView categoryImage, @NonNull ImageView filterImage, @NonNull TextView filterCountText, @NonNull StoreDetailNoticeBinding noticeLayout, @NonNull StoreDetailOpeningBinding openingLayout, @NonNull StoreDetailPromoBinding promoLayout, @NonNull TextView deliveryTimeText, @NonNull TextView notDeliveringText, @NonNull LinearLayout contentLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView emptyText, @NonNull AppBarLayout appBarLayout, @NonNull StoreDetailCartBarBinding cartBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.searchImage = searchImage;
    this.categoryImage = categoryImage;
    this.filterImage = filterImage;
    this.filterCountText = filterCountText;
    this.noticeLayout = noticeLayout;
    this.openingLayout = openingLayout;
    this.promoLayout = promoLayout;
    this.deliveryTimeText = deliveryTimeText;
    this.notDeliveringText = notDeliveringText;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.emptyText = emptyText;
    this.appBarLayout = appBarLayout;
    this.cartBar = cartBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the inflated root carries no layout parameters from a container.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent afterwards only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreDetailBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after a break can name it.
    int id;
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.filterImage;
      ImageView filterImage = ViewBindings.findChildViewById(rootView, id);
      if (filterImage == null) {
        break missingId;
      }

      id = R.id.filterCountText;
      TextView filterCountText = ViewBindings.findChildViewById(rootView, id);
      if (filterCountText == null) {
        break missingId;
      }

      id = R.id.noticeLayout;
      // Found as a plain View so an absent include is caught by the same null check as ordinary
      // views.
      View noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }
      // Wrapped at once, so the notice section's binding exists before openingLayout is even
      // looked up.
      StoreDetailNoticeBinding binding_noticeLayout = StoreDetailNoticeBinding.bind(noticeLayout);

      id = R.id.openingLayout;
      View openingLayout = ViewBindings.findChildViewById(rootView, id);
      if (openingLayout == null) {
        break missingId;
      }
      StoreDetailOpeningBinding binding_openingLayout = StoreDetailOpeningBinding.bind(openingLayout);

      id = R.id.promoLayout;
      View promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }
      StoreDetailPromoBinding binding_promoLayout = StoreDetailPromoBinding.bind(promoLayout);

      id = R.id.deliveryTimeText;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.notDeliveringText;
      TextView notDeliveringText = ViewBindings.findChildViewById(rootView, id);
      if (notDeliveringText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cartBar;
      View cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }
      // Last wrap; reaching the constructor below means all seventeen lookups returned non-null
      // views.
      StoreDetailCartBarBinding binding_cartBar = StoreDetailCartBarBinding.bind(cartBar);

      // The cast to CoordinatorLayout assumes the layout's root type; a different root fails here
      // with ClassCastException.
      return new ActivityStoreDetailBinding((CoordinatorLayout) rootView, backImage, logoImage, searchImage, categoryImage, filterImage, filterCountText, binding_noticeLayout, binding_openingLayout, binding_promoLayout, deliveryTimeText, notDeliveringText, contentLayout, tabLayout, viewPager, emptyText, appBarLayout, binding_cartBar);
    }
    // Example: if promoLayout is absent, the break skips everything after it and this line
    // resolves that id, so the message names promoLayout even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
