/*
 * Delays the banner's automatic scrolling whenever the user presses or releases it, using the
 * fragment's scroll handler and auto-scroll runnable.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public final class StoreDetailTouchListener implements View.OnTouchListener {
    public final StoreDetailRevampFragment fragment;

    public StoreDetailTouchListener(StoreDetailRevampFragment storeDetailRevampFragment) {
        this.fragment = storeDetailRevampFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StoreDetailRevampFragment fragment = this.fragment;
        Runnable autoScrollRunnable = fragment.getAutoScrollRunnable();
        Handler bannerHandler = fragment.getScrollHandler();
        int action = motionEvent.getAction();
        // postpone the banner auto-scroll while the user touches it
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // removeCallbacks drops only this runnable, so other tasks on the shared scroll
                // handler stay queued.
                bannerHandler.removeCallbacks(autoScrollRunnable);
                bannerHandler.postDelayed(autoScrollRunnable, 3500L);
            }
        } else {
            bannerHandler.removeCallbacks(autoScrollRunnable);
            bannerHandler.postDelayed(autoScrollRunnable, 3500L);
        }
        // Returning false leaves the event unconsumed, so the touched view still scrolls and
        // clicks normally.
        return false;
    }
}
