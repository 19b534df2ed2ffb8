package app.ui.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class BannerScalePageTransformer implements ViewPager2.PageTransformer {
    // Selects which of the pager transformers this instance stands for
    public final int variant;

    public BannerScalePageTransformer(int i) {
        this.variant = i;
    }

    // Pages shrink vertically down to 85% as they move away from the centre
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        // Every variant applies the same scale: position 0 gives 1.0, ±0.5 gives 0.925 and ±1
        // gives 0.85. Nothing clamps, so ±2 gives 0.70.
        switch (this.variant) {
            case 0:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            case 1:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            case 2:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            default:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
        }
    }
}
