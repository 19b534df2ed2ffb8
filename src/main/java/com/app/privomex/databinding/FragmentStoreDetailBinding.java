/*
 * Wraps an inflated store-detail layout so that its child views can be reached through typed
 * fields instead of repeated lookups. Either inflate call inflates the layout resource and passes
 * the new root to bind. bind looks up all twenty-three required children by id, in a fixed order,
 * and wraps the four included sub-layouts in their own nested bindings. If any lookup returns
 * null, bind stops there and throws with the resource name of the missing id. An instance
 * therefore exists only when every reference was resolved, and it holds no state beyond those
 * final references.
 */
package com.app.foodmandu.databinding;

import com.google.android.material.appbar.AppBarLayout;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.app.foodmandu.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only the private constructor assigns the fields, and only bind calls that constructor, so every
 * field is non-null whenever an instance exists.
 */
public final class FragmentStoreDetailBinding implements ViewBinding {

  /** The root view of this binding. */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView timingsImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout outOfServiceLayout;

  @NonNull
  public final ImageView outOfServiceImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout deliveringInfo;

  @NonNull
  public final View deliveringInfoOverlay;

  /**
   * noticeLayout, openingLayout, promoLayout and cartBar are nested bindings rather than views.
   * Each is built by passing the container view of an included layout to that binding's own bind
   * method.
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
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final StoreDetailCartBarBinding cartBar;

  /**
   * The argument order must match the final call in bind. Many parameters share a type, such as
   * ImageView or TextView, so a swapped pair would still compile but would bind the wrong view to
   * a field.
   */
  private FragmentStoreDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView backImage, @NonNull ImageView logoImage, @NonNull ImageView infoImage, @NonNull ImageView timingsImage, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView filterCount, @NonNull Button actionButton, @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout outOfServiceLayout, @NonNull ImageView outOfServiceImage, @NonNull LinearLayout contentLayout, @NonNull LinearLayout deliveringInfo, @NonNull View deliveringInfoOverlay, @NonNull StoreDetailNoticeBinding noticeLayout, @NonNull StoreDetailOpeningBinding openingLayout, @NonNull StoreDetailPromoBinding promoLayout, @NonNull TextView deliveryTimeText, @NonNull TextView notDeliveringText, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull TextView emptyText, @NonNull StoreDetailCartBarBinding cartBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.logoImage = logoImage;
    this.infoImage = infoImage;
    this.timingsImage = timingsImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.filterCount = filterCount;
    this.actionButton = actionButton;
    this.appBarLayout = appBarLayout;
    this.outOfServiceLayout = outOfServiceLayout;
    this.outOfServiceImage = outOfServiceImage;
    this.contentLayout = contentLayout;
    this.deliveringInfo = deliveringInfo;
    this.deliveringInfoOverlay = deliveringInfoOverlay;
    this.noticeLayout = noticeLayout;
    this.openingLayout = openingLayout;
    this.promoLayout = promoLayout;
    this.deliveryTimeText = deliveryTimeText;
    this.notDeliveringText = notDeliveringText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.emptyText = emptyText;
    this.cartBar = cartBar;
  }

  /**
   * Returns the view that bind cast to CoordinatorLayout, so a layout whose top-level element has
   * another type can never reach this point.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container and
   * the view stays detached. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, because a true value would make the inflater return
   * the parent instead of the new root, which bind could not use. The parent therefore only
   * supplies layout parameters, and attaching happens afterwards through addView. If
   * attachToParent is true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in the same order as the field declarations, and the first id that is not
   * found ends the search, so later ids are never checked. After all lookups pass, rootView must
   * itself be a CoordinatorLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After a break it still
    // holds the id that failed.
    int id;
    // The only normal exit from this block is the return at its end. Reaching the code after the
    // block therefore always means some required view was missing.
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

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.timingsImage;
      ImageView timingsImage = ViewBindings.findChildViewById(rootView, id);
      if (timingsImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.filterCount;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.noticeLayout;
      // The null check covers only the include's container view. Its contents are handled by
      // StoreDetailNoticeBinding.bind, which runs before any later outer id is looked up.
      View noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }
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

      id = R.id.cartBar;
      View cartBar = ViewBindings.findChildViewById(rootView, id);
      if (cartBar == null) {
        break missingId;
      }
      StoreDetailCartBarBinding binding_cartBar = StoreDetailCartBarBinding.bind(cartBar);

      return new FragmentStoreDetailBinding((CoordinatorLayout) rootView, backImage, logoImage, infoImage, timingsImage, titleText, subtitleText, filterCount, actionButton, appBarLayout, outOfServiceLayout, outOfServiceImage, contentLayout, deliveringInfo, deliveringInfoOverlay, binding_noticeLayout, binding_openingLayout, binding_promoLayout, deliveryTimeText, notDeliveringText, tabLayout, viewPager, emptyText, binding_cartBar);
    }
    // For example, if backImage, logoImage and infoImage are found but timingsImage is not, id
    // still equals R.id.timingsImage. getResourceName returns its full package:id/timingsImage
    // form, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
