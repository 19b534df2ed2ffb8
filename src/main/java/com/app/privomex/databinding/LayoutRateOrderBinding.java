/*
 * Binds a layout whose FrameLayout root is the only bound view, exposed both as containerLayout
 * and through getRoot. bind looks up no children.
 */
package com.app.foodmandu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutRateOrderBinding implements ViewBinding {
    public final FrameLayout containerLayout;

    public LayoutRateOrderBinding(FrameLayout frameLayout) {
        this.containerLayout = frameLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return containerLayout;
    }

    @NonNull
    public static LayoutRateOrderBinding bind(@NonNull View rootView) {
        // Throws ClassCastException when the view passed in is not a FrameLayout.
        return new LayoutRateOrderBinding((FrameLayout) rootView);
    }
}
