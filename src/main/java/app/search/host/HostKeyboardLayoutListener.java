/*
 * Reacts to layout passes by tracking whether the soft keyboard is open and hiding the bottom
 * navigation bar while it is. Kind 0 measures a HostActivity, comparing the height of the top of
 * its view hierarchy with its content root, and stores the result in the activity's
 * keyboardVisible field. Any other kind treats the target as a KeyboardHeightProvider and hands
 * the pass to it.
 */
package app.search.host;

import android.view.View;
import android.view.ViewTreeObserver;

import com.app.foodmandu.databinding.ActivityUsHostBinding;
import com.app.foodmandu.mvpArch.feature.universalSearch.host.HostActivity;
import com.synevik.library.utils.views.under_keyboard.KeyboardHeightProvider;

public final class HostKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Cast to HostActivity or KeyboardHeightProvider according to kind, so the object given to the
     * constructor must match the kind passed with it.
     */
    public final Object target;
    // Selects which listener body runs
    public final int kind;

    public HostKeyboardLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        boolean keyboardShown = false;
        switch (i) {
            case 0:
                HostActivity hostActivity = (HostActivity) obj;
                ActivityUsHostBinding activityUsHostBinding = hostActivity.binding;
                // Stays 0 when the binding or a view is missing, so that layout is read as
                // keyboard hidden.
                int heightDiff = 0;
                if (activityUsHostBinding != null) {
                    View view = activityUsHostBinding.rootView;
                    View rootView = view != null ? view.getRootView() : null;
                    if (rootView != null) {
                        int height = rootView.getHeight();
                        ActivityUsHostBinding currentBinding = hostActivity.binding;
                        View currentRoot = currentBinding != null ? currentBinding.rootView : null;
                        // For example, a 2400-pixel top view with a 1300-pixel content root gives
                        // 1100, which counts as keyboard shown; equal heights give 0.
                        heightDiff = height - (currentRoot != null ? currentRoot.getHeight() : 0);
                    }
                }

                // A large gap between the root view and the content means the soft keyboard is open
                if (heightDiff > 1000) {
                    keyboardShown = true;
                }

                // The bar is changed only when the state flips, so repeated layout passes with the
                // same result change nothing.
                if (hostActivity.keyboardVisible != keyboardShown) {
                    hostActivity.keyboardVisible = keyboardShown;
                    if (keyboardShown) {
                        ActivityUsHostBinding shownBinding = hostActivity.binding;
                        if (shownBinding != null) {
                            View shownBottomView = shownBinding.bottomNavigationBar;
                            if (shownBottomView != null) {
                                shownBottomView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        ActivityUsHostBinding hiddenBinding = hostActivity.binding;
                        if (hiddenBinding != null) {
                            View hiddenBottomView = hiddenBinding.bottomNavigationBar;
                            if (hiddenBottomView != null) {
                                hiddenBottomView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return;
            default:
                ((KeyboardHeightProvider) obj).handleOnGlobalLayout();
                return;
        }
    }
}
