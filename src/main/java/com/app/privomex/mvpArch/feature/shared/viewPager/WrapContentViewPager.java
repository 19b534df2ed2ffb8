/*
 * A ViewPager that wraps its height to its first page: it measures that page with no height limit,
 * then forces its own height to match.
 */
package com.app.foodmandu.mvpArch.feature.shared.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {

    // Sizes the pager to the measured height of its first child.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try{
            View child = getChildAt(0);
            if (child != null) {
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                // EXACTLY pins the pager to the child's height, so a 320px first page gives a
                // 320px pager; later pages are not measured here.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }catch(Exception e){
            // On failure the incoming height spec is kept.
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected WrapContentViewPager() {
        super(null, null);
    }

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
