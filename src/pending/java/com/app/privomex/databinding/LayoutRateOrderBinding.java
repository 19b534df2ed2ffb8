package com.app.foodmandu.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutRateOrderBinding implements ViewBinding {
    public final FrameLayout containerLayout;

    public LayoutRateOrderBinding(FrameLayout frameLayout) {
        this.containerLayout = frameLayout;
    }
}
