package app.ui.fabdown;

import android.animation.ObjectAnimator;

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
                int defaultState = FabDownView.DEFAULT_VALUE;
                this.view.setVisibilityState(0);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int currentState = FabDownView.DEFAULT_VALUE;
                FabDownView fabDownView = this.view;
                if (booleanValue) {
                    fabDownView.show();
                } else if (fabDownView.getVisibility() == 0 && fabDownView.getVisibilityState() != -1) {
                    fabDownView.setVisibilityState(-1);
                    // Hides the fab once the slide-down animation has finished
                    FabDownAnimationCallback isTranslated = new FabDownAnimationCallback(fabDownView, 2);
                    ObjectAnimator translationDown = ObjectAnimator.ofFloat(fabDownView, "translationY", 0.0f, fabDownView.getHeight());
                    translationDown.setDuration(175L);
                    translationDown.addListener(new TranslationDownListener(isTranslated));
                    translationDown.start();
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                int hiddenState = FabDownView.DEFAULT_VALUE;
                this.view.setVisibility(8);
                this.view.setVisibilityState(0);
                return Unit.INSTANCE;
        }
    }
}
