package app.ui.banner;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.app.foodmandu.mvpArch.feature.shared.viewHolder.BannersListRevampViewHolder;
import com.app.foodmandu.mvpArch.feature.storeDetail.StoreDetailRevampActivity;

public final class BannerScalePageTransformer implements ViewPager2.PageTransformer {
    // Selects which of the pager transformers this instance stands for
    public final int variant;

    public BannerScalePageTransformer(int i) {
        this.variant = i;
    }

    // Pages shrink vertically down to 85% as they move away from the centre
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View page, float position) {
        switch (this.variant) {
            case 0:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            case 1:
                int defaultValue = StoreDetailRevampActivity.DEFAULT_VALUE;
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            case 2:
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
            default:
                int zeroIndex = BannersListRevampViewHolder.ZERO_INDEX;
                page.setScaleY(((1 - Math.abs(position)) * 0.15f) + 0.85f);
                return;
        }
    }
}
