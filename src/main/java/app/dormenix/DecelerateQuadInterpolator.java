package app.dormenix;

import android.view.animation.Interpolator;

import com.app.foodmandu.mvpArch.feature.dormeNix.DormeNixActivity;

public final class DecelerateQuadInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float input) {
        int defaultInt = DormeNixActivity.DEFAULT_INT;
        return (float) (1.0f - Math.pow(1 - input, 2.0d));
    }
}
