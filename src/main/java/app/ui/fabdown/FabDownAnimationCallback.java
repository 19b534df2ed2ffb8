/*
 * Shows a floating view and hides it by sliding it down, as a Kotlin Function1 that takes a
 * Boolean and runs the step chosen by its variant. On true, variant 1 shows the view. On false, it
 * animates the view down and hands a default-branch instance to the animation's listener, which
 * makes the view GONE and resets its state. A visibility state of -1 marks a hide in progress.
 */
package app.ui.fabdown;

import android.animation.ObjectAnimator;
import android.view.View;

import com.synevik.library.utils.views.fab_down.FabDownView;
import com.synevik.library.utils.views.fab_down.TranslationDownListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FabDownAnimationCallback implements Function1 {
    // Selects which step of the fab visibility handling runs
    public final int variant;
    public final FabDownView view;

    public FabDownAnimationCallback(FabDownView fabDownView, int i) {
        this.variant = i;
        this.view = fabDownView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.view.setVisibilityState(FabDownView.DEFAULT_VALUE);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                FabDownView fabDownView = this.view;
                if (booleanValue) {
                    fabDownView.show();
                } else if (fabDownView.getVisibility() == View.VISIBLE && fabDownView.getVisibilityState() != -1) {
                    // The state is set before the animation starts, so the guard blocks the next
                    // call straight away.
                    fabDownView.setVisibilityState(-1);
                    // Hides the fab once the slide-down animation has finished
                    FabDownAnimationCallback isTranslated = new FabDownAnimationCallback(fabDownView, 2);
                    // The view moves from its resting place down by its own height in pixels; a
                    // 56-pixel view ends 56 pixels lower.
                    ObjectAnimator translationDown = ObjectAnimator.ofFloat(fabDownView, "translationY", 0.0f, fabDownView.getHeight());
                    translationDown.setDuration(175L);
                    translationDown.addListener(new TranslationDownListener(isTranslated));
                    translationDown.start();
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                this.view.setVisibility(View.GONE);
                this.view.setVisibilityState(FabDownView.DEFAULT_VALUE);
                return Unit.INSTANCE;
        }
    }
}
