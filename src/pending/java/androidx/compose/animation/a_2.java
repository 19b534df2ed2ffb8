/*
 * Builds a graphics-layer function for enter and exit animations on each call to a(). It starts
 * from three optional deferred animations plus the enter and exit transitions. Every non-null
 * deferred animation receives two function objects built from those transitions, and its data
 * comes back from that call; a null animation leaves its data null. The transform origin is chosen
 * from the transition's state before the last animation is set up. All three data objects, any of
 * them possibly null, go into the returned block.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.ui.graphics.TransformOrigin;

import kotlin.jvm.functions.Function1;

public final class a_2 implements GraphicsLayerBlockForEnterExit {
    public final Transition.DeferredAnimation a;
    public final Transition.DeferredAnimation b;
    public final Transition c;
    public final EnterTransition d;
    public final ExitTransition e;
    public final Transition.DeferredAnimation f;

    public a_2(Transition.DeferredAnimation deferredAnimation, Transition.DeferredAnimation deferredAnimation2, Transition transition, EnterTransition enterTransition, ExitTransition exitTransition, Transition.DeferredAnimation deferredAnimation3) {
        this.a = deferredAnimation;
        this.b = deferredAnimation2;
        this.c = transition;
        this.d = enterTransition;
        this.e = exitTransition;
        this.f = deferredAnimation3;
    }

    @Override // androidx.compose.animation.GraphicsLayerBlockForEnterExit
    public final Function1 a() {
        TwoWayConverter converter = EnterExitTransitionKt.a;
        Transition.DeferredAnimation alphaAnimation = this.a;
        EnterTransition enterTransition = this.d;
        ExitTransition exitTransition = this.e;
        Transition.DeferredAnimation.DeferredAnimationData noData = null;
        // A null first animation gives null alpha data; otherwise both function objects capture
        // the same enter and exit transitions.
        Transition.DeferredAnimation.DeferredAnimationData alphaData = alphaAnimation != null ? alphaAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$1(enterTransition, exitTransition), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$alpha$2(enterTransition, exitTransition)) : null;
        Transition.DeferredAnimation scaleAnimation = this.b;
        // Same pattern for the second animation: null stays null, otherwise both function objects
        // capture both transitions.
        Transition.DeferredAnimation.DeferredAnimationData scaleData = scaleAnimation != null ? scaleAnimation.a(new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$1(enterTransition, exitTransition), new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$scale$2(enterTransition, exitTransition)) : null;
        // The origin comes from the transition matching the current state, falling back to the other one
        TransformOrigin transformOrigin;
        // If neither transition has a scale, the origin stays null. Example: state PreEnter with
        // no enter scale but an exit scale set gives the exit scale's origin.
        if (this.c.a.a() == EnterExitState.PreEnter) {
            Scale enterScale = enterTransition.a().d;
            if (enterScale != null) {
                // The long is wrapped in a TransformOrigin object, so the local variable can hold
                // null when no scale exists.
                long origin = enterScale.b;
                transformOrigin = new TransformOrigin(origin);
            } else {
                Scale exitScale = exitTransition.a().d;
                if (exitScale != null) {
                    long origin = exitScale.b;
                    transformOrigin = new TransformOrigin(origin);
                } else {
                    transformOrigin = null;
                }
            }
        } else {
            Scale exitScale = exitTransition.a().d;
            if (exitScale != null) {
                long origin = exitScale.b;
                transformOrigin = new TransformOrigin(origin);
            } else {
                Scale enterScale = enterTransition.a().d;
                if (enterScale != null) {
                    long origin = enterScale.b;
                    transformOrigin = new TransformOrigin(origin);
                } else {
                    transformOrigin = null;
                }
            }
        }
        Transition.DeferredAnimation transformOriginAnimation = this.f;
        // The chosen origin, possibly null, is captured with both transitions in the second
        // function object; the first is a shared INSTANCE. A null last animation gives null data.
        Transition.DeferredAnimation.DeferredAnimationData transformOriginData = transformOriginAnimation != null ? transformOriginAnimation.a(EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$1.INSTANCE, new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$transformOrigin$2(transformOrigin, enterTransition, exitTransition)) : noData;
        // The block receives all three data objects in alpha, scale, origin order.
        return new EnterExitTransitionKt$createGraphicsLayerBlock$1$1$block$1(alphaData, scaleData, transformOriginData);
    }
}
