/*
 * Shows, hides and fades views on one of two detail screens as an AppBarLayout scrolls, picking
 * the screen from the type given at construction. For type 0 it casts the activity to
 * StoreDetailRevampActivity and compares each new offset with the previous one kept in that
 * activity's bannerIndex field. That comparison decides whether to fade in the delivery info
 * layout and reschedule a delayed runnable, or to hide the offers layout. For other types it casts
 * to RestaurantDetailActivityK and uses the fixed offsets -600 and -300 to toggle the top reel,
 * disable part, follow-us layout and collapsed submenu.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail;

import android.os.Handler;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.foodmandu.databinding.ActivityRestaurantDetailNewBinding;
import com.app.foodmandu.databinding.ActivityStoreDetailRevampBinding;
import com.app.foodmandu.feature.base.BaseMvpActivity;
import com.app.foodmandu.model.Restaurant;
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Lazy;

public final class StoreAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    // 0 handles the store detail screen, any other value the restaurant detail screen
    public final int type;
    public final BaseMvpActivity activity;

    /**
     * Nothing checks that the activity matches the type, so a mismatched pair throws
     * ClassCastException on the first offset callback.
     */
    public StoreAppBarOffsetListener(BaseMvpActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // AppBarLayout reports 0 when fully expanded and more negative values as it collapses, so
        // every threshold below is negative.
        switch (this.type) {
            case 0: {
                StoreDetailRevampActivity storeDetailRevampActivity = (StoreDetailRevampActivity) activity;
                Handler handler = storeDetailRevampActivity.getMessageHandler();
                // bannerIndex still holds the previous offset here, so a larger value means the
                // bar moved toward expanded, e.g. previous -400 and now -350.
                if (verticalOffset > storeDetailRevampActivity.bannerIndex) {
                    util.LogText.logValue(verticalOffset, "TOOLBARHIDDEN: ", "TOOLBARHIDDENWITHOFFSET");
                    if (storeDetailRevampActivity.isDataLoaded() != false) {
                        ActivityStoreDetailRevampBinding binding = storeDetailRevampActivity.getBinding();
                        if (binding != null) {
                            View deliveryInfoLayout = binding.deliveryInfoLayout;
                            Animation loadAnimation = AnimationUtils.loadAnimation(storeDetailRevampActivity, com.app.foodmandu.R.anim.fade_in);
                                                        deliveryInfoLayout.startAnimation(loadAnimation);
                        }
                    }
                    // Clearing every pending callback before posting means a burst of expanding
                    // offsets leaves a single runnable, run 200 ms after the last one; any other
                    // work queued on this handler is dropped too.
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new StoreDetailRevampRunnable(storeDetailRevampActivity, 0), 200L);
                }
                // Fires only while collapsing past -250 with data loaded, e.g. previous -200 and
                // now -260 hides the offers layout, while -240 does not.
                if (verticalOffset < storeDetailRevampActivity.bannerIndex && verticalOffset < -250 && (storeDetailRevampActivity.isDataLoaded() != false) ) {
                    ActivityStoreDetailRevampBinding binding2 = storeDetailRevampActivity.getBinding();
                    if (binding2 != null) {
                        View offersLayout = binding2.offersLayout;
                        offersLayout.setVisibility(View.INVISIBLE);
                    }
                    storeDetailRevampActivity.setDataLoaded(false);
                }
                // Stored only after both comparisons, because they must read the previous offset
                // rather than the current one.
                storeDetailRevampActivity.bannerIndex = verticalOffset;
                util.LogText.logValue(verticalOffset, "Offset: ", "OFFSETLISTENER");
                return;
            }
            default: {
                RestaurantDetailActivityK restaurantDetailActivity = (RestaurantDetailActivityK) activity;

                String.valueOf(verticalOffset);
                // The isTopReelVisible flag makes showing happen once per crossing: -650 shows the
                // reel, then -700 changes nothing.
                if (verticalOffset < -600) {
                    if (!restaurantDetailActivity.isTopReelVisible()) {
                        restaurantDetailActivity.setTopReelVisible(true);
                        ActivityRestaurantDetailNewBinding binding3 = restaurantDetailActivity.getBinding();
                        if (binding3 != null) {
                            View topReel = binding3.topReel;
                            topReel.setVisibility(View.VISIBLE);
                        }
                        ActivityRestaurantDetailNewBinding binding4 = restaurantDetailActivity.getBinding();
                        if (binding4 != null) {
                            View disablePart = binding4.disablePart;
                            disablePart.setVisibility(View.GONE);
                        }
                        ActivityRestaurantDetailNewBinding binding5 = restaurantDetailActivity.getBinding();
                        if (binding5 != null) {
                            ViewPropertyAnimator viewPropertyAnimator = binding5.topReel.animate();
                            if (viewPropertyAnimator != null) {
                                viewPropertyAnimator.alpha(1.0f);
                            }
                        }
                    }
                }
                else if (restaurantDetailActivity.isTopReelVisible()) {
                    // Reached when the offset is -600 or higher while the reel is marked visible;
                    // it starts a fade to alpha 0, sets the reel GONE right away and shows the
                    // disable part.
                    ActivityRestaurantDetailNewBinding binding6 = restaurantDetailActivity.getBinding();
                    if (binding6 != null) {
                        ViewPropertyAnimator viewPropertyAnimator2 = binding6.topReel.animate();
                        if (viewPropertyAnimator2 != null) {
                            viewPropertyAnimator2.alpha(0.0f);
                        }
                    }
                    ActivityRestaurantDetailNewBinding binding7 = restaurantDetailActivity.getBinding();
                    if (binding7 != null) {
                        View topReel = binding7.topReel;
                        topReel.setVisibility(View.GONE);
                    }
                    ActivityRestaurantDetailNewBinding binding8 = restaurantDetailActivity.getBinding();
                    if (binding8 != null) {
                        View disablePart = binding8.disablePart;
                        disablePart.setVisibility(View.VISIBLE);
                    }
                    // Resetting the flag lets the next drop below -600 show the reel again.
                    restaurantDetailActivity.setTopReelVisible(false);
                }
                // Checked apart from the reel logic, so at -450 the follow-us layout is visible
                // while the reel stays hidden.
                if (verticalOffset < -300) {
                    ActivityRestaurantDetailNewBinding binding9 = restaurantDetailActivity.getBinding();
                    if (binding9 != null) {
                        View followUsLayout = binding9.followUsLayoutNormal;
                        followUsLayout.setVisibility(View.VISIBLE);
                    }
                    Restaurant restaurant = restaurantDetailActivity.restaurant;
                    // The collapsed submenu is shown only for a non-null restaurant whose
                    // ifSubMenuVisible returns true; every other case below sets it GONE.
                    if (restaurant != null && restaurant.ifSubMenuVisible()) {
                        ActivityRestaurantDetailNewBinding binding10 = restaurantDetailActivity.getBinding();
                        if (binding10 != null) {
                            View submenuLayout = binding10.collapsedSubmenuLayout;
                            submenuLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    ActivityRestaurantDetailNewBinding binding11 = restaurantDetailActivity.getBinding();
                    if (binding11 != null) {
                        View submenuLayout = binding11.collapsedSubmenuLayout;
                        submenuLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // At -300 or higher only the follow-us layout is hidden; the collapsed submenu
                // keeps whatever visibility it last had.
                ActivityRestaurantDetailNewBinding binding12 = restaurantDetailActivity.getBinding();
                if (binding12 != null) {
                    View followUsLayout = binding12.followUsLayoutNormal;
                    followUsLayout.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

}
