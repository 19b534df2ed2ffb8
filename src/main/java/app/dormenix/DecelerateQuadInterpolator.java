/*
 * Eases out: progress t maps to 1 − (1 − t)², so 0.5 gives 0.75.
 */
package app.dormenix;

import android.view.animation.Interpolator;

public final class DecelerateQuadInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        return (float) (1.0f - Math.pow(1 - input, 2.0d));
    }
}
