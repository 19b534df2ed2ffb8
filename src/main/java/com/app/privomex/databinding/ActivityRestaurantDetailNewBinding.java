/*
 * Binds the activity_restaurant_detail_new layout, whose root is a CoordinatorLayout, to seventeen
 * typed fields: app bar pieces, title and rating text, a tab strip with a ViewPager, a progress
 * bar, a floating button, several images and a cart bar. inflate inflates the layout detached and
 * passes the root to bind. bind looks each id up in the order the fields are declared and builds
 * the binding only when all of them are found. The cart bar is an included layout, so its field
 * holds a StoreCartBarBinding made from the found view rather than the view itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.app.foodmandu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRestaurantDetailNewBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout topReel;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View because bind only checks that it is present; a view of any type with this
   * id is accepted.
   */
  @NonNull
  public final View disablePart;

  @NonNull
  public final LinearLayout followUsLayoutNormal;

  @NonNull
  public final LinearLayout collapsedSubmenuLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the binding built from the included bar's view, not the view itself.
   */
  @NonNull
  public final StoreCartBarBinding cartBar;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView categoryImage;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * each lookup has found a view.
   */
  private ActivityRestaurantDetailNewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout topReel, @NonNull ImageView backImage, @NonNull TextView titleText, @NonNull View disablePart, @NonNull LinearLayout followUsLayoutNormal, @NonNull LinearLayout collapsedSubmenuLayout, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull ProgressBar progressBar, @NonNull FloatingActionButton fab, @NonNull StoreCartBarBinding cartBar, @NonNull ImageView ivFavourite, @NonNull TextView ratingText, @NonNull ImageView searchImage, @NonNull ImageView locationImage, @NonNull ImageView categoryImage) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.topReel = topReel;
    this.backImage = backImage;
    this.titleText = titleText;
    this.disablePart = disablePart;
    this.followUsLayoutNormal = followUsLayoutNormal;
    this.collapsedSubmenuLayout = collapsedSubmenuLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.progressBar = progressBar;
    this.fab = fab;
    this.cartBar = cartBar;
    this.ivFavourite = ivFavourite;
    this.ratingText = ratingText;
    this.searchImage = searchImage;
    this.locationImage = locationImage;
    this.categoryImage = categoryImage;
  }

  /**
   * Returns the same object as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestaurantDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView; with false, a non-null parent still
   * lends its layout parameters to the inflated root.
   */
  @NonNull
  public static ActivityRestaurantDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restaurant_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantDetailNewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after any break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.topReel;
      LinearLayout topReel = ViewBindings.findChildViewById(rootView, id);
      if (topReel == null) {
        break missingId;
      }

      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.disablePart;
      View disablePart = ViewBindings.findChildViewById(rootView, id);
      if (disablePart == null) {
        break missingId;
      }

      id = R.id.followUsLayoutNormal;
      LinearLayout followUsLayoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (followUsLayoutNormal == null) {
        break missingId;
      }

      id = R.id.collapsedSubmenuLayout;
      LinearLayout collapsedSubmenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSubmenuLayout == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.cartBar;
      // Looked up as a plain View first, so a missing include is reported like any other missing
      // id before it is wrapped.
      View cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }
      // The binding is made before the remaining lookups, so this step runs even when a later view
      // turns out to be missing.
      StoreCartBarBinding binding_cartBar = StoreCartBarBinding.bind(cartBar);

      id = R.id.ivFavourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.categoryImage;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root type fails here with
      // ClassCastException, after all lookups succeeded.
      return new ActivityRestaurantDetailNewBinding((CoordinatorLayout) rootView, appBarLayout, topReel, backImage, titleText, disablePart, followUsLayoutNormal, collapsedSubmenuLayout, tabLayout, viewPager, progressBar, fab, binding_cartBar, ivFavourite, ratingText, searchImage, locationImage, categoryImage);
    }
    // Example: if ratingText is the first absent id, the message carries its full resource name in
    // the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
