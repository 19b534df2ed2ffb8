package com.app.foodmandu.databinding;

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

import com.app.foodmandu.util.CustomFont.CustomFontTextView;
import com.app.foodmandu.util.customView.FadingTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentOrderHistoryDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button tertiaryButton;

  @NonNull
  public final RoundedImageView avatar;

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

  @NonNull
  public final LayoutDaysBinding daysLayout;

  @NonNull
  public final LayoutOrderDeliveryDetailBinding deliveryDetailLayout;

  @NonNull
  public final LayoutRateOrderBinding rateOrderLayout;

  @NonNull
  public final LayoutRatedOrderBinding ratedOrderLayout;

  @NonNull
  public final LayoutRestaurantDetailBinding restaurantDetailLayout;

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

  @NonNull
  public final LayoutHomeSeparatorBinding separatorOne;

  @NonNull
  public final LayoutHomeSeparatorBinding separatorTwo;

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

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final RecyclerView extrasRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final CustomFontTextView orderIdText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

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

}
