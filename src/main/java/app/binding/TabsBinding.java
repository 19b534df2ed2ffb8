/*
 * View binding for a tabbed screen: a RelativeLayout root holding a coordinator layout with a
 * collapsing toolbar, four frames, a TabLayout, a divider and a ViewPager2. All fields are set
 * once in the constructor. Every child is public, while the root stays private and is reachable
 * only through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabsBinding implements ViewBinding {
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * A plain View with no narrower type.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout frameBottom;
    @NonNull
    public final FrameLayout frameExtra;
    @NonNull
    public final FrameLayout frameMiddle;
    @NonNull
    public final FrameLayout frameTop;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    /**
     * Private, unlike the other fields, so getRoot is the only way to get the root layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Argument order goes coordinator, toolbar, frames top to extra, tabs, divider, pager, which
     * differs from field declaration order; callers must pass views positionally in exactly this
     * order.
     */
    public TabsBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout coordinator, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout frameTop, @NonNull FrameLayout frameMiddle, @NonNull FrameLayout frameBottom, @NonNull FrameLayout frameExtra, @NonNull TabLayout tabs, @NonNull View divider, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.frameTop = frameTop;
        this.frameMiddle = frameMiddle;
        this.frameBottom = frameBottom;
        this.frameExtra = frameExtra;
        this.tabs = tabs;
        this.divider = divider;
        this.pager = pager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
