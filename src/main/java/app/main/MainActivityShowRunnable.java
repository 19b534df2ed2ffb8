/*
 * Brings the main activity's bottom navigation back into view in two stages, chosen by kind. Kind
 * 0 makes the bar visible and animates its vertical translation to zero over the activity's
 * animation duration. When that animation ends, it runs a new instance with kind 1. Any kind other
 * than 0 only sets the activity's navbarVisible flag to true.
 */
package app.main;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.app.foodmandu.databinding.ActivityMainBinding;
import com.app.foodmandu.feature.bottomNav.MainActivity;

public final class MainActivityShowRunnable implements Runnable {

    public final int kind;

    public final MainActivity activity;

    public MainActivityShowRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // shows the bottom navigation and slides it back to its place
                MainActivity activity = this.activity;
                ActivityMainBinding binding = activity.binding;
                if (binding != null) {
                    binding.bottomNavigation.setVisibility(View.VISIBLE);
                }
                ActivityMainBinding animationBinding = activity.binding;
                if (animationBinding != null) {
                    ViewPropertyAnimator animator = animationBinding.bottomNavigation.animate();
                    if (animator != null) {
                        ViewPropertyAnimator v = animator.translationY(0.0F);
                        if (v != null) {
                            ViewPropertyAnimator v12 = v.setDuration(activity.animationDuration);
                            // A null at any point in this chain returns before the end action is
                            // attached, so navbarVisible is left unchanged.
                            if (v12 == null) {
                                return;
                            }
                            // Passing kind 1 as the end action means navbarVisible is set only
                            // after the slide finishes, not when it starts.
                            Runnable runnable = new MainActivityShowRunnable(activity, 1);

                            ViewPropertyAnimator wrap = v12.withEndAction(runnable);
                            if (wrap == null) {
                                return;
                            }
                            wrap.start();
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                MainActivity mainActivity = activity;
                mainActivity.navbarVisible = true;
                return;
            }
        }

    }
}
