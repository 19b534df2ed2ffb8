/*
 * Collects the views of the order detail screen into one object with a LinearLayout root: buttons,
 * icons, text fields, lists, container layouts and several included sub-layouts, each wrapped in
 * its own binding class. bind turns an inflated view into this object. It checks each id in a
 * fixed sequence and converts each include into its nested binding as soon as that include is
 * found. Only after every lookup succeeds does it call the constructor, with all values in
 * parameter order. The first absent id aborts the whole bind with a NullPointerException naming
 * that resource.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.foodmandu.R;
import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.customView.FadingTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentOrderHistoryDetailBinding implements ViewBinding {
  /**
   * Unlike most bindings in this package, rootView is public as well as returned by getRoot, so
   * callers can reach the LinearLayout either way and get the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  /**
   * RoundedImageView comes from the roundedimageview library imported above. The lookup in bind
   * casts to it, so the layout must declare that class or a subclass at R.id.avatar.
   */
  @NonNull
  public final RoundedImageView avatar;

  /**
   * icon1 to icon5 are five distinct ImageViews checked one after another. If icon3 is missing,
   * icon1 and icon2 have already been found, but the exception names icon3 and nothing is
   * returned.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  /**
   * The five fields from here to restaurantDetailLayout hold nested binding objects, not views;
   * each one comes from calling that class's bind on the view found for the include.
   */
  @NonNull
  public final LayoutDaysBinding daysLayout;

  @NonNull
  public final LayoutOrderDeliveryDetailBinding deliveryDetailLayout;

  /**
   * rateOrderLayout and ratedOrderLayout are two different includes found by two different ids.
   * Both must be present for bind to succeed, so the binding always holds both, and showing one or
   * the other is left to the screen.
   */
  @NonNull
  public final LayoutRateOrderBinding rateOrderLayout;

  @NonNull
  public final LayoutRatedOrderBinding ratedOrderLayout;

  @NonNull
  public final LayoutRestaurantDetailBinding restaurantDetailLayout;

  /**
   * toolbar is a nested binding of type ToolbarOrderDetailBinding, distinct from the
   * ToolbarBasicNewBinding that other screens in this package use.
   */
  @NonNull
  public final ToolbarOrderDetailBinding toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RelativeLayout topRelativeLayout;

  @NonNull
  public final RelativeLayout middleRelativeLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final RelativeLayout footerRelativeLayout;

  @NonNull
  public final RelativeLayout couponRelativeLayout;

  /**
   * separatorOne and separatorTwo share the LayoutHomeSeparatorBinding type but are separate
   * instances, one per include point, each bound to the view found by its own id.
   */
  @NonNull
  public final LayoutHomeSeparatorBinding separatorOne;

  @NonNull
  public final LayoutHomeSeparatorBinding separatorTwo;

  /**
   * emptyStateLayout and progressFrame are required like every other view. findViewById-based
   * lookups find views whatever their visibility, so a GONE view still binds.
   */
  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final RelativeLayout totalRelativeLayout;

  @NonNull
  public final RelativeLayout feesRelativeLayout;

  /**
   * The three RecyclerViews are told apart only by id. No adapter or layout manager is set here,
   * so the owning screen has to attach them before the lists show anything.
   */
  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final RecyclerView extrasRecycler;

  /**
   * No refresh listener is attached here; binding only locates the SwipeRefreshLayout at
   * R.id.swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView dateText;

  /**
   * orderIdText, restaurantNameText and titleText use CustomFontTextView while most other labels
   * are plain TextView. The declared type must match the class in the layout, or the cast in bind
   * fails.
   */
  @NonNull
  public final CustomFontTextView orderIdText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * FadingTextView is an app view class from util.customView; bind only locates it and does not
   * configure it.
   */
  @NonNull
  public final FadingTextView fadingText;

  @NonNull
  public final CustomFontTextView restaurantNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final CustomFontTextView titleText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView helpText;

  /**
   * Parameters are positional and many share a type, so this order, the order of the assignments
   * and the order of arguments in bind must match. Swapping dateText and timeText in the call
   * would still compile, since both are TextView, but each field would then point at the other
   * view.
   */
  public FragmentOrderHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull Button tertiaryButton,
      @NonNull RoundedImageView avatar, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull ImageView icon5,
      @NonNull LayoutDaysBinding daysLayout,
      @NonNull LayoutOrderDeliveryDetailBinding deliveryDetailLayout,
      @NonNull LayoutRateOrderBinding rateOrderLayout,
      @NonNull LayoutRatedOrderBinding ratedOrderLayout,
      @NonNull LayoutRestaurantDetailBinding restaurantDetailLayout,
      @NonNull ToolbarOrderDetailBinding toolbar, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout summaryLayout, @NonNull LinearLayout itemsLayout,
      @NonNull RelativeLayout topRelativeLayout, @NonNull RelativeLayout middleRelativeLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull RelativeLayout footerRelativeLayout,
      @NonNull RelativeLayout couponRelativeLayout, @NonNull LayoutHomeSeparatorBinding separatorOne,
      @NonNull LayoutHomeSeparatorBinding separatorTwo,
      @NonNull RelativeLayout emptyStateLayout, @NonNull FrameLayout progressFrame,
      @NonNull LinearLayout actionLayout, @NonNull FrameLayout bannerFrame,
      @NonNull RelativeLayout totalRelativeLayout, @NonNull RelativeLayout feesRelativeLayout,
      @NonNull RecyclerView itemsRecycler, @NonNull RecyclerView addressRecycler,
      @NonNull RecyclerView extrasRecycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView dateText, @NonNull CustomFontTextView orderIdText,
      @NonNull TextView statusText, @NonNull TextView timeText, @NonNull FadingTextView fadingText,
      @NonNull CustomFontTextView restaurantNameText, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull CustomFontTextView titleText,
      @NonNull TextView subtotalText, @NonNull TextView deliveryFeeText, @NonNull TextView taxText,
      @NonNull TextView totalText, @NonNull TextView paymentText, @NonNull TextView noteText,
      @NonNull TextView etaText, @NonNull TextView helpText) {
    // Every field is final and assigned exactly once here, so after construction the binding never
    // changes which views it points to.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.avatar = avatar;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.daysLayout = daysLayout;
    this.deliveryDetailLayout = deliveryDetailLayout;
    this.rateOrderLayout = rateOrderLayout;
    this.ratedOrderLayout = ratedOrderLayout;
    this.restaurantDetailLayout = restaurantDetailLayout;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.summaryLayout = summaryLayout;
    this.itemsLayout = itemsLayout;
    this.topRelativeLayout = topRelativeLayout;
    this.middleRelativeLayout = middleRelativeLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.footerRelativeLayout = footerRelativeLayout;
    this.couponRelativeLayout = couponRelativeLayout;
    this.separatorOne = separatorOne;
    this.separatorTwo = separatorTwo;
    this.emptyStateLayout = emptyStateLayout;
    this.progressFrame = progressFrame;
    this.actionLayout = actionLayout;
    this.bannerFrame = bannerFrame;
    this.totalRelativeLayout = totalRelativeLayout;
    this.feesRelativeLayout = feesRelativeLayout;
    this.itemsRecycler = itemsRecycler;
    this.addressRecycler = addressRecycler;
    this.extrasRecycler = extrasRecycler;
    this.swipeRefresh = swipeRefresh;
    this.dateText = dateText;
    this.orderIdText = orderIdText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.fadingText = fadingText;
    this.restaurantNameText = restaurantNameText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.subtotalText = subtotalText;
    this.deliveryFeeText = deliveryFeeText;
    this.taxText = taxText;
    this.totalText = totalText;
    this.paymentText = paymentText;
    this.noteText = noteText;
    this.etaText = etaText;
    this.helpText = helpText;
  }

  /**
   * Returns the same object as the public rootView field.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field-declaration order, and each result stays in a local until the end, so no
   * partial binding escapes: either every view is found and one object is returned, or the method
   * throws. Each failed check breaks to the code after the labelled block, where id still holds
   * the id just tried, so the message names exactly the first missing view.
   */
  public static FragmentOrderHistoryDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primaryButton;
      // findChildViewById is generic and takes its result type from the variable, so a view with
      // this id but of another class throws ClassCastException on this line instead of taking the
      // missing-id path.
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.tertiaryButton;
      Button tertiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // For an include, the lookup is typed as plain View because only presence is checked here;
      // the nested binding class handles the subtree on the next step.
      id = R.id.daysLayout;
      View daysLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLayout == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the outer sequence, so any exception it throws
      // surfaces before deliveryDetailLayout or any later id is checked.
      LayoutDaysBinding binding_daysLayout = LayoutDaysBinding.bind(daysLayout);

      id = R.id.deliveryDetailLayout;
      View deliveryDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailLayout == null) {
        break missingId;
      }
      LayoutOrderDeliveryDetailBinding binding_deliveryDetailLayout = LayoutOrderDeliveryDetailBinding.bind(deliveryDetailLayout);

      id = R.id.rateOrderLayout;
      View rateOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateOrderLayout == null) {
        break missingId;
      }
      LayoutRateOrderBinding binding_rateOrderLayout = LayoutRateOrderBinding.bind(rateOrderLayout);

      id = R.id.ratedOrderLayout;
      View ratedOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratedOrderLayout == null) {
        break missingId;
      }
      LayoutRatedOrderBinding binding_ratedOrderLayout = LayoutRatedOrderBinding.bind(ratedOrderLayout);

      id = R.id.restaurantDetailLayout;
      View restaurantDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailLayout == null) {
        break missingId;
      }
      LayoutRestaurantDetailBinding binding_restaurantDetailLayout = LayoutRestaurantDetailBinding.bind(restaurantDetailLayout);

      // Other bindings in this package look up the same R.id.toolbar. Each lookup is scoped to the
      // rootView passed in, so the shared id does not mix up views across screens.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarOrderDetailBinding binding_toolbar = ToolbarOrderDetailBinding.bind(toolbar);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.itemsLayout;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = R.id.topRelativeLayout;
      RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRelativeLayout == null) {
        break missingId;
      }

      id = R.id.middleRelativeLayout;
      RelativeLayout middleRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleRelativeLayout == null) {
        break missingId;
      }

      id = R.id.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.footerRelativeLayout;
      RelativeLayout footerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.couponRelativeLayout;
      RelativeLayout couponRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponRelativeLayout == null) {
        break missingId;
      }

      // Both separators go through the same binding class. If only separatorTwo is missing, the
      // message names separatorTwo even though binding_separatorOne was already built.
      id = R.id.separatorOne;
      View separatorOne = ViewBindings.findChildViewById(rootView, id);
      if (separatorOne == null) {
        break missingId;
      }
      LayoutHomeSeparatorBinding binding_separatorOne = LayoutHomeSeparatorBinding.bind(separatorOne);

      id = R.id.separatorTwo;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }
      LayoutHomeSeparatorBinding binding_separatorTwo = LayoutHomeSeparatorBinding.bind(separatorTwo);

      id = R.id.emptyStateLayout;
      RelativeLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.bannerFrame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.totalRelativeLayout;
      RelativeLayout totalRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalRelativeLayout == null) {
        break missingId;
      }

      id = R.id.feesRelativeLayout;
      RelativeLayout feesRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (feesRelativeLayout == null) {
        break missingId;
      }

      id = R.id.itemsRecycler;
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.addressRecycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.extrasRecycler;
      RecyclerView extrasRecycler = ViewBindings.findChildViewById(rootView, id);
      if (extrasRecycler == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child of the root, so it finds views at any
      // depth. Views nested inside swipeRefresh are still found regardless of the order of these
      // lookups.
      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // From here to helpText every lookup is a text view, and each is required: a layout variant
      // that lacks any one of them cannot be bound by this class.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.orderIdText;
      CustomFontTextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.fadingText;
      FadingTextView fadingText = ViewBindings.findChildViewById(rootView, id);
      if (fadingText == null) {
        break missingId;
      }

      id = R.id.restaurantNameText;
      CustomFontTextView restaurantNameText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      CustomFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtotalText;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.deliveryFeeText;
      TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.etaText;
      TextView etaText = ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups succeed, so a root of
      // another type passes every check and then fails with ClassCastException.
      return new FragmentOrderHistoryDetailBinding((LinearLayout) rootView, primaryButton,
          secondaryButton, tertiaryButton, avatar, icon1, icon2, icon3, icon4, icon5,
          binding_daysLayout, binding_deliveryDetailLayout, binding_rateOrderLayout,
          binding_ratedOrderLayout, binding_restaurantDetailLayout, binding_toolbar, contentLayout,
          summaryLayout, itemsLayout, topRelativeLayout, middleRelativeLayout, bottomLinearLayout,
          footerRelativeLayout, couponRelativeLayout, binding_separatorOne, binding_separatorTwo,
          emptyStateLayout, progressFrame, actionLayout, bannerFrame, totalRelativeLayout,
          feesRelativeLayout, itemsRecycler, addressRecycler, extrasRecycler, swipeRefresh,
          dateText, orderIdText, statusText, timeText, fadingText, restaurantNameText, priceText,
          subtitleText, titleText, subtotalText, deliveryFeeText, taxText, totalText, paymentText,
          noteText, etaText, helpText);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // taxText yields a message ending in id/taxText, which is why id is updated before every
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
