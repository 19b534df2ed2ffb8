/*
 * Hides the search screen's bottom layout while the soft keyboard is open and shows it again when
 * the keyboard closes. It judges this on each global layout pass by comparing the visible window
 * frame with the root view height.
 */
package com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.app.foodmandu.databinding.ActivityUniversalSearchBinding;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final UniversalSearchActivity activity;

    public KeyboardVisibilityListener(View view, UniversalSearchActivity universalSearchActivity) {
        this.rootView = view;
        this.activity = universalSearchActivity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        View rootView = this.rootView;
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rootView.getRootView().getHeight();
        // With a root height of 2000 px and a visible frame ending at 1200, 800 px are covered,
        // which is above the 300 px limit, so the layout is hidden.
        int hiddenHeight = height - rect.bottom;
        ActivityUniversalSearchBinding binding = activity.getBinding();
        if (binding != null) {
            View bottomLayout = binding.bottomLayout;
            if (bottomLayout != null) {
                // more than 15% of the screen covered means the keyboard is open
                bottomLayout.setVisibility(hiddenHeight > height * 0.15 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
