/*
 * Reacts to app bar scrolling on the store detail screen and drives UI state kept on the fragment.
 * On each real offset change it hides the bottom nav bar and restarts a short scroll-stop delay.
 * Moving the app bar down fades the delivering info back in and reschedules a cart bar animation.
 * Scrolling up past a threshold hides the delivering info overlay once. The fragment's
 * previousOffset is read for every comparison and written last, so all checks compare against the
 * previous call.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import com.app.foodmandu.R;
import com.app.foodmandu.databinding.FragmentStoreDetailRevampBinding;
import com.app.foodmandu.feature.bottomNav.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.Lazy;

public final class StoreDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final StoreDetailRevampFragment fragment;

    public StoreDetailOffsetListener(StoreDetailRevampFragment storeDetailRevampFragment) {
        this.fragment = storeDetailRevampFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        StoreDetailRevampFragment fragment = this.fragment;
        Handler cartHandler = fragment.getCartHandler();
        Runnable scrollStopRunnable = fragment.getScrollStopRunnable();
        Handler scrollHandler = fragment.getScrollHandler();
        // An offset of 0 is the fully expanded bar, so reaching it neither hides the nav bar nor
        // restarts the scroll-stop timer; a repeat of the same offset is skipped as well.
        if (offset != 0 && offset != fragment.previousOffset) {
            Log.d("APPBARSCROLLING", "Previous Offset: " + fragment.previousOffset + "  Offset: " + offset);
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity;
            if (activity instanceof MainActivity) {
                mainActivity = (MainActivity) activity;
            } else {
                mainActivity = null;
            }
            if (mainActivity != null) {
                mainActivity.hideBottomNavbar();
            }
            // restart the delay that runs once scrolling has stopped
            scrollHandler.removeCallbacks(scrollStopRunnable);
            // Removing and reposting makes the scroll-stop runnable run only once 50 ms pass with
            // no new offset change.
            scrollHandler.postDelayed(scrollStopRunnable, 50L);
        }
        // Offsets are zero or negative, so a larger value means the bar is moving back toward
        // expanded, for example from -300 to -200.
        if (offset > fragment.previousOffset) {
            if (fragment.showDeliveringInfo) {
                FragmentStoreDetailRevampBinding binding = fragment.getBinding();
                if (binding != null) {
                    View deliveringInfo = binding.deliveringInfo;
                    Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_in);
                    animation.setAnimationListener(new StoreDetailRevampFragmentFadeInDeliveringInfoClosure1x1());
                    deliveringInfo.startAnimation(animation);
                }
            }
            // Clearing every pending callback before posting keeps only one StoreDetailRunnable of
            // type 1 waiting, so the cart bar animates 200 ms after the last downward move.
            cartHandler.removeCallbacksAndMessages(null);
            cartHandler.postDelayed(new StoreDetailRunnable(fragment, 1), 200L);
        }
        // With previousOffset -100 and offset -300 this hides the overlay; clearing
        // showDeliveringInfo makes it a one-time step and also stops the fade-in above.
        if (offset < fragment.previousOffset && offset < -250 && fragment.showDeliveringInfo) {
            FragmentStoreDetailRevampBinding binding = fragment.getBinding();
            if (binding != null) {
                binding.deliveringInfoOverlay.setVisibility(View.INVISIBLE);
            }
            fragment.showDeliveringInfo = false;
        }
        fragment.previousOffset = offset;
        util.LogText.logValue(offset, "Offset: ", "OFFSETLISTENER");
    }
}
