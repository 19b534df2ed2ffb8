package com.app.foodmandu.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutRatedOrderBinding implements ViewBinding {
    public final FrameLayout containerLayout;

    public LayoutRatedOrderBinding(FrameLayout frameLayout) {
        this.containerLayout = frameLayout;
    }
}
